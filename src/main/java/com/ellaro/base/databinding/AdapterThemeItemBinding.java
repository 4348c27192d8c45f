/*
 * Abstract data-binding class for the adapter_theme_item layout, giving typed access to its
 * preview image view and to two bindable variables, a Theme and a MoreThemeAdapter.ThemeHolder.
 * Instances come from the static inflate or bind factories, which pass the layout id and a binding
 * component to ViewDataBinding. The overloads without a component use DataBindingUtil's default
 * one. The setters are abstract, so a concrete subclass decides how new values reach the views,
 * while the getters return the stored fields.
 */
package com.ellaro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.R;
import com.ellaro.base.adapter.MoreThemeAdapter;
import com.ellaro.base.model.Theme;
import com.ellaro.base.ui.CoverImageView;

public abstract class AdapterThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final CoverImageView imagePreview;

  /**
   * Returned as is by getTheme, and null until a subclass assigns it.
   */
  @Bindable
  protected Theme mTheme;

  @Bindable
  protected MoreThemeAdapter.ThemeHolder mViewHolder;

  protected AdapterThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setViewHolder(@Nullable MoreThemeAdapter.ThemeHolder viewHolder);

  @Nullable
  public MoreThemeAdapter.ThemeHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call makes ViewDataBinding return the inflated layout's binding as this type.
    return ViewDataBinding.<AdapterThemeItemBinding>inflateInternal(inflater, R.layout.adapter_theme_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent.
    return ViewDataBinding.<AdapterThemeItemBinding>inflateInternal(inflater, R.layout.adapter_theme_item, null, false, component);
  }

  @NonNull
  public static AdapterThemeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterThemeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from adapter_theme_item.
    return (AdapterThemeItemBinding)bind(component, view, R.layout.adapter_theme_item);
  }
}

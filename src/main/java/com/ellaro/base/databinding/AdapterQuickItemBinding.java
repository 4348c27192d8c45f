/*
 * Ties the adapter_quick_item layout to a typed object that exposes its CoverImageView and two
 * bindable variables: a Theme and a ThemeAdapter.ThemeHolder. Instances come from inflate, which
 * builds the layout, or from bind, which wraps a view that already exists. Overloads without a
 * component fall back to DataBindingUtil's default component. The setters are abstract and the
 * getters return the stored fields.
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
import com.ellaro.base.adapter.ThemeAdapter;
import com.ellaro.base.model.Theme;
import com.ellaro.base.ui.CoverImageView;

public abstract class AdapterQuickItemBinding extends ViewDataBinding {
  @NonNull
  public final CoverImageView imagePreview;

  /**
   * Both variables are null until set, so the layout's expressions must cope with a missing theme
   * or holder.
   */
  @Bindable
  protected Theme mTheme;

  @Bindable
  protected ThemeAdapter.ThemeHolder mViewHolder;

  protected AdapterQuickItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  public abstract void setTheme(@Nullable Theme Theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setViewHolder(@Nullable ThemeAdapter.ThemeHolder ViewHolder);

  @Nullable
  public ThemeAdapter.ThemeHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static AdapterQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterQuickItemBinding>inflateInternal(inflater, R.layout.adapter_quick_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterQuickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no container layout parameters until it is
    // attached.
    return ViewDataBinding.<AdapterQuickItemBinding>inflateInternal(inflater, R.layout.adapter_quick_item, null, false, component);
  }

  public static AdapterQuickItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterQuickItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_quick_item.
    return (AdapterQuickItemBinding)bind(component, view, R.layout.adapter_quick_item);
  }
}

/*
 * Ties the adapter_preview_item layout to a typed object that exposes its ScreenImageView and two
 * bindable variables: a PreviewListAdapter.PreviewHolder and an asset path string. Callers get an
 * instance from inflate, which builds the layout, or from bind, which wraps a view that already
 * exists. Overloads without a component pass DataBindingUtil's default component. The setters are
 * abstract, so a subclass decides how new values reach the views, while the getters return the
 * stored fields.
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
import com.ellaro.base.adapter.PreviewListAdapter;
import com.ellaro.base.ui.ScreenImageView;

public abstract class AdapterPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ScreenImageView imagePreview;

  /**
   * The holder and path stay null until their setters run, and the getters return null until then.
   */
  @Bindable
  protected PreviewListAdapter.PreviewHolder mViewHolder;

  @Bindable
  protected String mAssetPath;

  protected AdapterPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScreenImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  public abstract void setViewHolder(@Nullable PreviewListAdapter.PreviewHolder ViewHolder);

  @Nullable
  public PreviewListAdapter.PreviewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setAssetPath(@Nullable String AssetPath);

  @Nullable
  public String getAssetPath() {
    return mAssetPath;
  }

  @NonNull
  public static AdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPreviewItemBinding>inflateInternal(inflater, R.layout.adapter_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no layout parameters from a container until
    // it is attached later.
    return ViewDataBinding.<AdapterPreviewItemBinding>inflateInternal(inflater, R.layout.adapter_preview_item, null, false, component);
  }

  public static AdapterPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_preview_item.
    return (AdapterPreviewItemBinding)bind(component, view, R.layout.adapter_preview_item);
  }
}

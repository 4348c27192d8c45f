/*
 * Describes a preview item for the adapter_full_preview_item layout: it exposes the preview
 * ImageView and two bindable inputs, the owning PreviewFullAdapter.PreviewHolder and an asset path
 * string. The setters are abstract so the concrete binding can record what changed and schedule a
 * rebind, while the getters here simply return the stored fields. Static inflate and bind
 * overloads create instances and fill in the default binding component when none is given.
 */
package com.ellaro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.R;
import com.ellaro.base.adapter.PreviewFullAdapter;

public abstract class AdapterFullPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePreview;

  /**
   * Kept here so the click handling in the concrete binding can read the current holder at the
   * moment of a click.
   */
  @Bindable
  protected PreviewFullAdapter.PreviewHolder mViewHolder;

  /**
   * Path of the image to load into imagePreview; null is allowed and is handed to the image loader
   * unchanged.
   */
  @Bindable
  protected String mAssetPath;

  protected AdapterFullPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching views
   * directly.
   */
  public abstract void setViewHolder(@Nullable PreviewFullAdapter.PreviewHolder ViewHolder);

  @Nullable
  public PreviewFullAdapter.PreviewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setAssetPath(@Nullable String AssetPath);

  @Nullable
  public String getAssetPath() {
    return mAssetPath;
  }

  @NonNull
  public static AdapterFullPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFullPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFullPreviewItemBinding>inflateInternal(inflater, R.layout.adapter_full_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFullPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFullPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFullPreviewItemBinding>inflateInternal(inflater, R.layout.adapter_full_preview_item, null, false, component);
  }

  public static AdapterFullPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFullPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFullPreviewItemBinding)bind(component, view, R.layout.adapter_full_preview_item);
  }
}

/*
 * Binds a thumbnail entry of the preview list: it loads the image at the current asset path into
 * the ScreenImageView and forwards clicks on the root FrameLayout to the PreviewListAdapter
 * holder's preview click listener. Each setter records a bit in mDirtyFlags and asks for a rebind;
 * executeBindings takes and resets those bits under the lock and updates only the views they
 * cover. The one click callback, built in the constructor, hands clicks to
 * _internalCallbackOnClick, which reads the holder when the click happens rather than when it was
 * set.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.BR;

public class AdapterPreviewItemBindingImpl extends AdapterPreviewItemBinding implements com.ellaro.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects two views, the root FrameLayout at index 0 and the ScreenImageView at index 1,
        // which the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ellaro.base.ui.ScreenImageView) bindings[1]
            );
        this.imagePreview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ellaro.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass uses only 0x4, which falls inside both the 0x6 image mask and the
                // 0x4 listener mask, so the image is loaded and the click listener attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids are left alone and return false; known ids cast the value, so a value of the
        // wrong type throws ClassCastException.
        if (BR.viewHolder == variableId) {
            setViewHolder((com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder) variable);
        }
        else if (BR.assetPath == variableId) {
            setAssetPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }
    public void setAssetPath(@Nullable java.lang.String AssetPath) {
        this.mAssetPath = AssetPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.assetPath);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the same lock the setters use, so bits set
            // while this pass runs survive into the next one.
            mDirtyFlags = 0;
        }
        com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder viewHolder = mViewHolder;
        java.lang.String assetPath = mAssetPath;

        // Example: after setAssetPath the flags are 0x2, and 0x2 & 0x6 = 0x2, so loadImage runs
        // with the new path; after setViewHolder alone they are 0x1, which neither mask matches,
        // so nothing is redrawn.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ellaro.base.BindingAdapterKt.loadImage(this.imagePreview, assetPath);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        com.ellaro.base.adapter.PreviewListAdapter.PreviewHolder viewHolder = mViewHolder;



        // A null holder or a null listener makes the click a no-op; otherwise the listener gets
        // getAdapterPosition() as read at click time, and its Unit result goes unused.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {




            // viewHolder.getOnPreviewClickListener() != null
            boolean viewHolderOnPreviewClickListenerJavaLangObjectNull = false;
            // viewHolder.getOnPreviewClickListener()
            kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> viewHolderOnPreviewClickListener = null;
            // viewHolder.getOnPreviewClickListener().invoke(viewHolder .getAdapterPosition())
            kotlin.Unit viewHolderOnPreviewClickListenerInvokeViewHolderGetAdapterPosition = null;
            // viewHolder.getAdapterPosition()
            int viewHolderAdapterPosition = 0;



            viewHolderOnPreviewClickListener = viewHolder.getOnPreviewClickListener();

            viewHolderOnPreviewClickListenerJavaLangObjectNull = (viewHolderOnPreviewClickListener) != (null);
            if (viewHolderOnPreviewClickListenerJavaLangObjectNull) {


                viewHolderAdapterPosition = viewHolder.getAdapterPosition();


                viewHolderOnPreviewClickListenerInvokeViewHolderGetAdapterPosition = viewHolderOnPreviewClickListener.invoke(viewHolderAdapterPosition);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): assetPath
        flag 2 (0x4L): null
    flag mapping end*/
}

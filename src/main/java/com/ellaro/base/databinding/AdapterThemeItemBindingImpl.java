/*
 * Binds one theme list item: the theme's cover goes into a CoverImageView and its title into a
 * TextView, and a click on the root layout passes the theme to the view holder's click callback.
 * The two setters store a variable, set its dirty bit and request a rebind. executeBindings takes
 * and clears those bits under a lock, then updates only the views that the set bits concern. The
 * click path reads the current variables when the click happens, so changing the view holder needs
 * no view update.
 */
package com.ellaro.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.BR;

public class AdapterThemeItemBindingImpl extends AdapterThemeItemBinding implements com.ellaro.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AdapterThemeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root layout (index 0), the cover image (index 1) and the title
        // text (index 2). Both lookup tables are null, so only these indexed views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterThemeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ellaro.base.ui.CoverImageView) bindings[1]
            );
        this.imagePreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ellaro.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value with 0x4 so the
                // next executeBindings binds every view once.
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
        // Ids other than theme and viewHolder return false, so the caller can tell the variable
        // does not belong to this layout.
        if (BR.theme == variableId) {
            setTheme((com.ellaro.base.model.Theme) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.ellaro.base.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter called during
            // binding marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellaro.base.model.Theme theme = mTheme;
        com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder viewHolder = mViewHolder;
        java.lang.String themeTitle = null;
        java.lang.String themeCover = null;

        // The mask 0x5 joins the theme bit 0x1 and the full-invalidate bit 0x4. After only
        // setViewHolder the flags are 0x2, 0x2 & 0x5 is 0, and no view changes.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null theme leaves both title and cover null, and those nulls are still passed
                // to loadThumb and setText.
                if (theme != null) {
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.cover
                    themeCover = theme.getCover();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ellaro.base.BindingAdapterKt.loadThumb(this.imagePreview, themeCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, themeTitle);
        }
        // The listener is attached only on a full invalidate. This is enough because it reads
        // mViewHolder and mTheme at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        com.ellaro.base.adapter.MoreThemeAdapter.ThemeHolder viewHolder = mViewHolder;
        // theme
        com.ellaro.base.model.Theme theme = mTheme;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder.getOnThemeClickListener()
        kotlin.jvm.functions.Function1<com.ellaro.base.model.Theme, kotlin.Unit> viewHolderOnThemeClickListener = null;
        // viewHolder.getOnThemeClickListener() != null
        boolean viewHolderOnThemeClickListenerJavaLangObjectNull = false;



        // Nothing is invoked without a holder or without a listener on it. A null theme is still
        // passed through unchanged.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
            viewHolderOnThemeClickListener = viewHolder.getOnThemeClickListener();

            viewHolderOnThemeClickListenerJavaLangObjectNull = (viewHolderOnThemeClickListener) != (null);
        }

        if (viewHolderOnThemeClickListenerJavaLangObjectNull) {



            viewHolderOnThemeClickListener.invoke(theme);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): null
    flag mapping end*/
}

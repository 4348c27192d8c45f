/*
 * Concrete binding for activity_main that copies the inflated views into the parent's fields and
 * pushes the Theme and header path into them. Each setter stores its value, raises one bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits under the
 * lock and refreshes only the views whose inputs changed. Bit 0x1 stands for theme, 0x2 for
 * headerPath and 0x4 for a full refresh, so the masks 0x5 and 0x6 each mean that variable changed
 * or everything is dirty.
 */
package com.ellaro.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellaro.base.BR;
import com.ellaro.base.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 are missing because the root and
     * the four views that executeBindings updates are found by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.fab_rate, 7);
        sViewsWithIds.put(R.id.app_title, 8);
        sViewsWithIds.put(R.id.app_preview, 9);
        sViewsWithIds.put(R.id.recycler_previews, 10);
        sViewsWithIds.put(R.id.app_more, 11);
        sViewsWithIds.put(R.id.view_more, 12);
        sViewsWithIds.put(R.id.recycler_themes, 13);
        sViewsWithIds.put(R.id.empty_no_themes, 14);
        sViewsWithIds.put(R.id.loading_themes, 15);
        sViewsWithIds.put(R.id.tabMode, 16);
        sViewsWithIds.put(R.id.btn_apply, 17);
        sViewsWithIds.put(R.id.screen_layout, 18);
        sViewsWithIds.put(R.id.recycler_fullscreen, 19);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 20 views, one for each slot 0 to 19, before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields since no bound value is watched; slot order must match the
        // parent's parameter order, e.g. slot 4 becomes appDownloadValue and slot 0 mainLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[7]
            , (android.view.View) bindings[6]
            , (com.ellaro.base.ui.HeaderImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that only served to locate these five views.
        this.appDownloadValue.setTag(null);
        this.appRating.setTag(null);
        this.appRatingValue.setTag(null);
        this.imageHeader.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, as 0x4 alone matches both masks in
                // executeBindings.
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
        // Routes by BR id; a value of the wrong type throws ClassCastException and an unknown id
        // returns false.
        if (BR.theme == variableId) {
            setTheme((com.ellaro.base.model.Theme) variable);
        }
        else if (BR.headerPath == variableId) {
            setHeaderPath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.ellaro.base.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    public void setHeaderPath(@Nullable java.lang.String HeaderPath) {
        this.mHeaderPath = HeaderPath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerPath);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one lock lets a setter that runs during this pass raise a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int theme1Download = 0;
        java.lang.String themeRatingString = null;
        java.lang.String headerPath = mHeaderPath;
        float theme1Rating = 0.0f;
        com.ellaro.base.model.Theme theme = mTheme;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null theme the views get 0 downloads, a 0.0f rating and the text "0.0".
                if (theme != null) {
                    // read theme.download
                    theme1Download = theme.getDownload();
                    // read theme.rating
                    theme1Rating = theme.getRating();
                }


                // read String.valueOf(theme.rating)
                themeRatingString = java.lang.String.valueOf(theme1Rating);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ellaro.base.BindingAdapterKt.setText(this.appDownloadValue, theme1Download);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.appRating, theme1Rating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appRatingValue, themeRatingString);
        }
        // After only setTheme the snapshot is 0x1, so 0x1 & 0x6 is 0 and the header image is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ellaro.base.BindingAdapterKt.loadImage(this.imageHeader, headerPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): headerPath
        flag 2 (0x4L): null
    flag mapping end*/
}

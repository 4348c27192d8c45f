/*
 * Declares the typed view handles and two bindable variables, a header image path and a Theme, for
 * the activity_main layout, plus the static entry points that create a binding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand R.layout.activity_main to the data binding library. The library builds a concrete subclass
 * whose constructor fills every view field through the protected constructor here. Writing a
 * variable must go through setTheme or setHeaderPath in that subclass, while the getters here only
 * read back the stored fields.
 */
package com.ellaro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.ellaro.base.R;
import com.ellaro.base.model.Theme;
import com.ellaro.base.ui.HeaderImageView;

/**
 * Abstract because the setters, which record what changed and schedule a rebind, live in the
 * subclass; callers hold this type and never the subclass.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView appDownloadValue;

    @NonNull
    public final TextView appMore;

    @NonNull
    public final TextView appPreview;

    @NonNull
    public final RatingBar appRating;

    @NonNull
    public final TextView appRatingValue;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final TextView emptyNoThemes;

    @NonNull
    public final ImageButton fabRate;

    @NonNull
    public final View guideline;

    @NonNull
    public final HeaderImageView imageHeader;

    @NonNull
    public final FrameLayout loadingThemes;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final ImageButton menu;

    @NonNull
    public final GravitySnapRecyclerView recyclerFullscreen;

    @NonNull
    public final RecyclerView recyclerPreviews;

    @NonNull
    public final RecyclerView recyclerThemes;

    @NonNull
    public final FrameLayout screenLayout;

    @NonNull
    public final LinearLayout tabMode;

    @NonNull
    public final TextView viewMore;

    /**
     * Holds the last value given to setHeaderPath; it stays null until set, and getHeaderPath
     * returns it unchanged.
     */
    @Bindable
    protected String mHeaderPath;

    /**
     * Holds the last Theme given to setTheme, read on each binding pass to fill the rating and
     * download views.
     */
    @Bindable
    protected Theme mTheme;

    /**
     * Receives each view already resolved from the inflated tree, in the same order as the fields
     * above; _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appDownloadValue, TextView appMore, TextView appPreview, RatingBar appRating,
            TextView appRatingValue, TextView appTitle, Button btnApply, TextView emptyNoThemes,
            ImageButton fabRate, View guideline, HeaderImageView imageHeader,
            FrameLayout loadingThemes, FrameLayout mainLayout, ImageButton menu,
            GravitySnapRecyclerView recyclerFullscreen, RecyclerView recyclerPreviews,
            RecyclerView recyclerThemes, FrameLayout screenLayout, LinearLayout tabMode,
            TextView viewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appDownloadValue = appDownloadValue;
        this.appMore = appMore;
        this.appPreview = appPreview;
        this.appRating = appRating;
        this.appRatingValue = appRatingValue;
        this.appTitle = appTitle;
        this.btnApply = btnApply;
        this.emptyNoThemes = emptyNoThemes;
        this.fabRate = fabRate;
        this.guideline = guideline;
        this.imageHeader = imageHeader;
        this.loadingThemes = loadingThemes;
        this.mainLayout = mainLayout;
        this.menu = menu;
        this.recyclerFullscreen = recyclerFullscreen;
        this.recyclerPreviews = recyclerPreviews;
        this.recyclerThemes = recyclerThemes;
        this.screenLayout = screenLayout;
        this.tabMode = tabMode;
        this.viewMore = viewMore;
    }

    /**
     * The subclass stores the value and flags the header image to be reloaded on the next binding
     * pass.
     */
    public abstract void setHeaderPath(@Nullable String headerPath);

    @Nullable
    public String getHeaderPath() {
        return mHeaderPath;
    }

    public abstract void setTheme(@Nullable Theme theme);

    @Nullable
    public Theme getTheme() {
        return mTheme;
    }

    /**
     * Usual entry point; the layout takes its LayoutParams from root and is added to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent layout params.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_main rather than inflating a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed on R.layout.activity_main, so the result can be cast to this type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}

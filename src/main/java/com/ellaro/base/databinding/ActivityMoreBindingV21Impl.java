/*
 * Adds nothing to ActivityMoreBindingImpl: its only constructor passes the component and root to
 * the parent, which maps the views and invalidates.
 */
package com.ellaro.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityMoreBindingV21Impl extends ActivityMoreBindingImpl  {

    public ActivityMoreBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

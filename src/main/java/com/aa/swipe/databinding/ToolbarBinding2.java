package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding the mapper builds for layout/toolbar: the toolbar root of ToolbarBinding.
 */
public class ToolbarBinding2 extends ToolbarBinding {
    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

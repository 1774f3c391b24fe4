/*
 * Shows a category name string on a root TextView. setCategoryName stores the string, marks bit
 * 0x1 and requests a rebind. executeBindings clears the flags and writes the current name whatever
 * bits were set.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of item_profile_category (a category header of the profile editor's attributes): the category's name on the root.
 */
public class CategoryNameBindingImpl extends CategoryNameBinding {
    @NonNull
    private final TextView mboundView0;

    private long mDirtyFlags = -1L;

    public CategoryNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is itself the TextView, so no id lookup is needed.
        mboundView0 = (TextView) root;
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategoryName(@Nullable String categoryName) {
        // No notifyPropertyChanged, and setVariable accepts no id, so the name can only be set
        // through this setter.
        this.mCategoryName = categoryName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flags -1, then 0x1) until the first executeBindings clears
            // them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Written on every pass rather than gated on a bit; a null name goes to setText as null.
        TextViewBindingAdapter.setText(mboundView0, mCategoryName);
    }
}

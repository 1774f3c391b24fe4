/*
 * Holds only the dirty flag that every binding needs. Construction tags the root and marks it
 * dirty, and the scheduled rebind clears the flag and leaves the views as inflated.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_portals. Only the data-binding mapper names it; no caller reads views or sets variables.
 */
public class ItemPortalsBinding extends ViewDataBinding {
    /**
     * Starts at -1, becomes 0x1 after the constructor's invalidateAll, and becomes 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPortalsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
}

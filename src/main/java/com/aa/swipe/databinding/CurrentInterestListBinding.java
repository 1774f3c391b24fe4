/*
 * Binds a layout made of a root ConstraintLayout and a RecyclerView. It has no variables and no
 * observed fields, so its only binding work is one dirty bit. The public constructor maps the view
 * tree into an array, the private one passes slots 0 and 1 to the parent, and invalidateAll
 * schedules the one pass in which executeBindings clears the flags.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

public class CurrentInterestListBinding extends CountryCodeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CurrentInterestListBinding(final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The count 2 sizes the mapped array: slot 0 is the root and slot 1 is the RecyclerView
        // found through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, CurrentInterestListBinding.sIncludes, CurrentInterestListBinding.sViewsWithIds));
    }

    private CurrentInterestListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (RecyclerView) array[1], (ConstraintLayout) array[0]);
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * the method is called by the Binding system to check if it needs to be changed in the UI.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    static {
        // Only the list id is registered, at slot 1, which matches the RecyclerView cast in the
        // constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_countryCode_list, 1);
    }
}

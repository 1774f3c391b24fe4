/*
 * Binds a list item layout with no variables and no observed fields. It maps seven child views by
 * id into the array, hands them to the base class, and then has nothing left to update.
 * executeBindings() only clears the dirty bits, so the binding counts as pending only between
 * invalidateAll() and the next pass.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwlyListItemBinding extends SwlyListItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id is mapped to an array slot from 1 to 7. Slot 0 is the root
        // ConstraintLayout, so mapBindings() is asked for eight slots.
        sViewsWithIds.put(2131363157, 1);
        sViewsWithIds.put(2131363161, 2);
        sViewsWithIds.put(2131363159, 3);
        sViewsWithIds.put(2131363158, 4);
        sViewsWithIds.put(2131362312, 5);
        sViewsWithIds.put(2131362310, 6);
        sViewsWithIds.put(2131362102, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SwlyListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwlyListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsValue) {
        // Slots go to the base constructor in the order 7, 6, 5, 1, 4, 3, 2. Each cast must match
        // the type of the view whose id maps to that slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindingsValue[7], (android.widget.TextView) bindingsValue[6], (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[5], (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[1]
                , (android.view.View) bindingsValue[4], (android.widget.TextView) bindingsValue[3], (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[0];
        this.mboundView0.setTag(null);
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
            // hasPendingBindings() reports pending work until the first executeBindings() clears
            // this bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns false for every id, so no variable can be set on this binding.
        return false;

    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observer slots, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps three TextViews by id into slots 1 to 3 of a four-slot array, with the root
 * ConstraintLayout in slot 0, and passes them to the base constructor. The only state is
 * mDirtyFlags, which invalidateAll() sets and executeBindings() clears. hasPendingBindings()
 * therefore reports work only between those two calls.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aa.swipe.R;

/**
 * Binds a layout of three text views with no expressions, so nothing is observed and executeBindings() only
 * clears the flags.
 */
public class ThreeTextBinding extends com.aa.swipe.databinding.ItemCountryCodeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.threeText, 1);
        sViewsWithIds.put(R.id.text5, 2);
        sViewsWithIds.put(R.id.setting_string_value, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ThreeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ThreeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindingsValue) {
        // Slots go to the base in the order 3, 2, 1. The first argument is the view mapped from
        // setting_string_value and the last is the one from threeText.
        super(bindingComponent, root, 0
                , (TextView) bindingsValue[3], (TextView) bindingsValue[2], (TextView) bindingsValue[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingsValue[0];
        // The root's tag is cleared after mapping, and setRootTag() then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observer slots were requested in the constructor, so no change can reach this
        // method.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // hasPendingBindings() stays true until the first executeBindings() clears this bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

/*
 * Wraps a layout whose only view is the root PowerBoostSwiperCardView and exposes it through the
 * base class without binding any data to it. The dirty flag lets hasPendingBindings report true
 * between invalidateAll and the next executeBindings.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

public class PowerBoostSwiperCardBinding2 extends PowerBoostSwiperCardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty Flag
    private long mDirtyFlags = -1L;

    public PowerBoostSwiperCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because no untagged view needs to be found by id. The one-slot
        // array holds just the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PowerBoostSwiperCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.aa.swipe.boost.ui.swipercard.PowerBoostSwiperCardView) bindings[0]
        );
        this.powerBoostSwiperCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this binding has no settable variables.
        return false;
    }
}

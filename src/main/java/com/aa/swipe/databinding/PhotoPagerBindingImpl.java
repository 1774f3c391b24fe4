/*
 * Binds a photo pager screen whose root is a ConstraintLayout and which exposes a FrameLayout
 * container, a CircleIndicator, a Button and a ViewPager2 through its base class. The static id
 * table gives each view its slot in the array filled by mapBindings, and the constructor hands
 * those slots to the base class. The layout has no variables or expressions, so a binding pass
 * only clears the dirty flags.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aa.swipe.R;
import com.aa.swipe.ui.pager.CircleIndicator;

public class PhotoPagerBindingImpl extends PhotoPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4; slot 0 is the root, which is why mapBindings is asked for 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.start_showing_me_button, 2);
        sViewsWithIds.put(R.id.photo_pager, 3);
        sViewsWithIds.put(R.id.indicator_container, 4);
    }
    // Bit set of the bindings that still have to be applied to the views
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PhotoPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PhotoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not slot order: slot 4, the
        // FrameLayout, comes first and slot 3, the ViewPager2, last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (CircleIndicator) bindings[1]
            , (Button) bindings[2]
            , (ViewPager2) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Sets flag 0x1 so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    /**  Invalidates all binding expressions and requests new rebind to refresh UI. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**  Evaluates if any bindings hold stale values. */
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false is returned for every id.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**  Nothing is bound in this layout; only the pending flags are cleared. */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}

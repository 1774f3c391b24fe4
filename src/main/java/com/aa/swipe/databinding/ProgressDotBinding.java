/*
 * Binds a loading indicator layout that has no variables. The constructor maps the frame root,
 * three id-only views and the progress dot, and requests a rebind. On that first pass and after
 * any invalidateAll, executeBindings hands the progress dot and the constant 45 to
 * ProgressBindingAdapter.bind. setVariable and onFieldChange decline every input, so no variable
 * or observed field sets the dirty bit.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;

import progress.ProgressBindingAdapter;

public class ProgressDotBinding extends LoadingIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outerCircle, 2);
        sViewsWithIds.put(R.id.loadingIndicatorText, 3);
        // Slots 2 to 4 come from these ids. Slot 1, the progress dot, and slot 0, the root, are
        // found by mapBindings from the layout, whose array is sized at five entries.
        sViewsWithIds.put(R.id.progressbar, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ProgressDotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 3, 4 and 1 in that order, so this order has to match
        // its constructor parameters.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressDot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Guarded by bit 0x1, so the adapter runs once per invalidateAll rather than on every
        // executeBindings call.
        if ((dirtyFlags & 0x1L) != 0) {
            ProgressBindingAdapter.bind(this.progressDot, 45);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the contact-us layout, which has no variables and observes no data, so its only work is
 * one layout pass on the contact button and textView2. The public constructor maps six views
 * through mapBindings and passes five of them to the base class. It then calls invalidateAll,
 * which sets bit 0x1 and requests a rebind. The next executeBindings clears the flags and calls
 * the two ViewExtensionsKt margin helpers, each with a dimension resource read from the view's own
 * resources.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.elvodex.util.ViewExtensionsKt;

public class ContactUsBindingImpl extends ContactUsBindingBase  {

    /**
     * Views found by id get fixed slots in the bindings array: overlay1 goes to 3, overlay2 to 4
     * and progress_container to 5. Slots 0 to 2 are the root, textView2 and contactUs, whose tags
     * the constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay1, 3);
        sViewsWithIds.put(R.id.overlay2, 4);
        sViewsWithIds.put(R.id.progress_container, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one entry for each view index from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views mapped from slots 0 to 2 have their tags cleared; the id-based slots 3 to
        // 5 are left as they are.
        this.contactUs.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding declares no variables, so every id is rejected with false and the call changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the margins are applied on the first pass and
        // again on each full invalidation, and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            // inset-aware margins for the contact button and textView2
            ViewExtensionsKt.applyBottomInsetMarginToView(this.contactUs, this.contactUs.getResources().getDimension(2131166101), false);
            ViewExtensionsKt.applyTopInsetMargin(this.textView2, this.textView2.getResources().getDimension(2131166161));
        }
    }
}

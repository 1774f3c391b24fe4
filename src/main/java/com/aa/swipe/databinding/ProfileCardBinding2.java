/*
 * Binds a profile card layout that has no variables and no expressions. It locates the root frame
 * and five id-tagged views and hands the five to ProfileCardBaseBinding. Every binding call is a
 * no-op apart from setting or clearing the dirty flags.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class ProfileCardBinding2 extends com.aa.swipe.databinding.ProfileCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the id-tagged views. Slot 0 is the root frame, kept privately as
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aa.swipe.R.id.shade_root, 1);
        sViewsWithIds.put(com.aa.swipe.R.id.user_image, 2);
        sViewsWithIds.put(com.aa.swipe.R.id.text_container, 3);
        sViewsWithIds.put(com.aa.swipe.R.id.title, 4);
        sViewsWithIds.put(com.aa.swipe.R.id.sub_title, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ProfileCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because nothing in this layout is bound to data.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single 0x1 bit only makes hasPendingBindings report true until the next
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There is nothing to push into the views, so clearing the flags is all it takes to end a
        // pending rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

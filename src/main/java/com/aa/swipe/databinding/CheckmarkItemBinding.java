/*
 * Binds a list item's checkmark ImageView to a nullable Boolean and hides it when the value is
 * false or null. The other item views are held by the base class and not bound here.
 * setCheckmarkVisible records bit 0x1 and requests a rebind, invalidateAll sets 0x2, and
 * executeBindings applies visibility when either bit is set.
 */
package com.aa.swipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

public class CheckmarkItemBinding extends ListItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container, title and button have no binding and are found by id into slots 2 to 4.
        // The root is slot 0 and the checkmark slot 1.
        sViewsWithIds.put(R.id.vh_generic_list_item_container, 2);
        sViewsWithIds.put(R.id.vh_generic_list_title, 3);
        sViewsWithIds.put(R.id.vh_generic_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public CheckmarkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckmarkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.emoji2.widget.EmojiTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vhGenericCheckMark.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the checkmark state can only be set by calling
        // setCheckmarkVisible directly.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void setCheckmarkVisible(Boolean CheckmarkVisible) {
        this.mCheckmarkVisible = CheckmarkVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checkmarkVisible = mCheckmarkVisible;
        int checkmarkVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false, so a checkmark that was never set is hidden.
                // Null or FALSE gives View.INVISIBLE; TRUE keeps the default 0, which is
                // View.VISIBLE.
                boolean visible = safeUnbox(checkmarkVisible);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (visible) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // A hidden checkmark keeps its space in the layout.
                if (!visible) {
                    checkmarkVisibility = View.INVISIBLE;
                }
        }
        // Either bit 0x1 or 0x2 reapplies the visibility computed above.
        if ((dirtyFlags & 0x3L) != 0) {
            this.vhGenericCheckMark.setVisibility(checkmarkVisibility);
        }
    }
}

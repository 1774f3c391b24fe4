/*
 * Binds an option card whose layout has no variables and no observed fields, so the class only
 * locates its three views and keeps a dirty flag for pending-binding checks. The card comes from
 * slot 0, while slots 1 and 2 come from the two keys registered in sViewsWithIds.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ItemOptionBinding2 extends ItemOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings places the views matching these two keys in slots 1 and 2, which the
        // constructor casts to the emoji text view and the text view.
        sViewsWithIds.put(2131362674, 1);
        sViewsWithIds.put(2131362675, 2);
    }
    private long dirtyFlags;

    public ItemOptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.emoji2.widget.EmojiTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.itemOptionCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so each call reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, which makes hasPendingBindings false until
        // invalidateAll sets 0x1 again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}

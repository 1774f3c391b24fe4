/*
 * Binds an item layout whose root is a CardView and hands four child views, located by id, to
 * ItemPymProfileBinding. It has no variables or expressions: setVariable and onFieldChange always
 * return false, and executeBindings only clears the dirty flags. All of its real work is in the
 * constructor.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPymProfileBinding2 extends ItemPymProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    // Bit flags of bindings that still have to be evaluated; -1 marks all of them
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The four ids fill slots 1 to 4, and the root in slot 0 is the only tagged view, so
        // mapBindings is called with 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363052, 1);
        sViewsWithIds.put(2131362474, 2);
        sViewsWithIds.put(2131363263, 3);
        sViewsWithIds.put(2131363396, 4);
    }


    public ItemPymProfileBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemPymProfileBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots go 2, 1, 3, 4 to match the superclass parameter order; reordering either side
        // alone mismatches the views.
        super(bindingComponent, view, 0, (TextView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[4]);
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until the first
            // executeBindings pass clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is touched. After this, hasPendingBindings returns false until invalidateAll
        // sets the bit again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

/*
 * Finds the section's views by id and hands them to ItemDordaRiaBinding. It keeps only the dirty
 * flag that every binding needs. With zero local fields and no variables, a rebind just clears
 * that flag.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.swiper.view.compose.BlurredDordaRiaView;

/**
 * The mapper's binding of item_currently_into: resolves the views ItemDordaRiaBinding holds
 * (SwiperAdapter inflates the layout typed as ItemDordaRiaBinding). Nothing is bound.
 */
public class ItemDordaRiaBinding2 extends ItemDordaRiaBinding {

    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemDordaRiaBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The arguments follow the parent constructor's order. Only the blurred view and the
        // recycler are cast, and a missing id passes null into the matching field.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.add_dorda_ria_btn),
                (BlurredDordaRiaView) root.findViewById(R.id.blurred_dorda_ria),
                root.findViewById(R.id.bottom_banner),
                root.findViewById(R.id.dorda_ria),
                (RecyclerView) root.findViewById(R.id.dorda_ria_swipe_recycler));
        // Tags the root with this binding, so that DataBindingUtil.getBinding on it returns this
        // object.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id matches, so the call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

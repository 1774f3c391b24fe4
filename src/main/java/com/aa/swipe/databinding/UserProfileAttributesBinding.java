/*
 * Binds a static layout of six views: mapBindings finds them by id, and the constructor hands them
 * to the parent class and clears the root container's tag. No variable or observed field exists,
 * so a binding pass only clears the dirty flag. invalidateAll and hasPendingBindings still follow
 * the usual cycle, so a rebind is requested but changes nothing on screen.
 */
package com.aa.swipe.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aa.swipe.R;
import com.google.android.material.card.MaterialCardView;

public class UserProfileAttributesBinding extends SuggestedForYouBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container and slots 1 to 5 are views found only by id; the
        // constructor passes them to the parent in its own parameter order, not this listing
        // order.
        sViewsWithIds.put(R.id.suggested_for_you_close_card_view, 1);
        sViewsWithIds.put(R.id.suggested_for_you_close_button, 2);
        sViewsWithIds.put(R.id.user_profile_attributes_button, 3);
        sViewsWithIds.put(R.id.suggested_for_you_view_profile_button, 4);
        sViewsWithIds.put(R.id.suggested_for_you_title, 5);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public UserProfileAttributesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserProfileAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        this.userProfileAttributesContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, marking a full bind.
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
        // No variables belong to this layout, so every id is declined.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Maps the six tagged views of the notification layout into binding slots and hands them to the
 * superclass. It then clears their tags and marks the root. With no variables, each bind pass only
 * resets the dirty flags.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of rtn_notification (ViewRtnToastLayoutChain inflates it): the root and its five views in their binding
 * slots; the layout has no variables, so there is nothing to bind.
 */
public class RtnNotificationBindingImpl extends RtnNotificationBinding {
    private long mDirtyFlags = -1L;

    public RtnNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and five child views in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private RtnNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 goes in as the ConstraintLayout. Slots 1 to 5 go in as FrameLayout, TextView,
        // ImageView, TextView and CircleImageView, in that order, matching the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (CircleImageView) bindings[5], (ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings used to place each view in its slot.
        this.image.setTag(null);
        this.rtnBody.setTag(null);
        this.rtnFullImage.setTag(null);
        this.rtnTitle.setTag(null);
        this.rtnUserImage.setTag(null);
        this.shadeRoot.setTag(null);
        // Replaces the root's tag with this binding so it can be looked up from the view.
        setRootTag(root);
        // Sets the dirty bit and requests the single, empty bind pass.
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
        // Refuses every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
}

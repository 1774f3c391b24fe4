/*
 * Binds the user thumbnail layout, whose root view is itself the thumbnail and is passed to the
 * base class as its only view field. The nav view model setter just stores the reference. The
 * dirty flag set in the constructor is cleared by the first executeBindings, which touches no
 * view.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.nav.NavViewModel;
import com.aa.swipe.ui.user.UserCircleImageView;

/**
 * Binding of user_thumb: the root is the thumbnail itself; the nav view model is held and binds no expression.
 */
public class UserThumbBindingImpl extends UserThumbBinding {

    private long mDirtyFlags = -1L;

    public UserThumbBindingImpl(Object bindingComponent, @NonNull View root) {
        // The cast requires the root to be a UserCircleImageView; a field count of 0 means nothing
        // is observed.
        super(bindingComponent, root, 0, (UserCircleImageView) root);
        this.thumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNavViewModel(@Nullable NavViewModel navViewModel) {
        // No rebind is requested, because no expression reads the view model.
        this.mNavViewModel = navViewModel;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

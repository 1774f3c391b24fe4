/*
 * Binds activity_user. The constructor binds the included new_user_layout through
 * DataBindingUtil.bind and registers it as a contained binding. Each view model setter stores its
 * value and passes it on to the ViewUserBinding attached to newUserLayout.userView. invalidateAll
 * and executeBindings carry the rebind down to the included layout.
 */
package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.aa.swipe.R;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;

/**
 * The views are found by id under the root, the included card bound as new_user_layout; the two
 * view models are held and handed on to the card's binding (view_user), which draws them.
 */
public class UserActivityBindingImpl extends UserActivityBinding {

    private long mDirtyFlags = -1L;

    public UserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // DataBindingUtil.bind creates or returns the included layout's binding, and the base
        // constructor registers it with setContainedBinding.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.loading_spinner),
                DataBindingUtil.<NewUserLayoutBinding>bind(root.findViewById(R.id.new_user_layout), bindingComponent),
                (RtnToastView) root.findViewById(R.id.rtn_toast_layout));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInformationViewModel(@Nullable UserInformationViewModel userInformationViewModel) {
        mUserInformationViewModel = userInformationViewModel;
        // Requires that newUserLayout.userView already has a binding; DataBindingUtil.getBinding
        // returns null otherwise, and this call would throw. The child binding schedules its own
        // rebind, so this method requests none.
        DataBindingUtil.<ViewUserBinding>getBinding(newUserLayout.userView).setUserInformationViewModel(userInformationViewModel);
    }

    @Override
    public void setUserViewModel(@Nullable UserViewModel userViewModel) {
        mUserViewModel = userViewModel;
        DataBindingUtil.<ViewUserBinding>getBinding(newUserLayout.userView).setViewModel(userViewModel);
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
        // Invalidating the included layout too ensures a full rebind of this screen also redraws
        // the card.
        newUserLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view models are set only through the typed setters; a generic setVariable call binds
        // nothing.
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
        // Runs the included layout's pending bindings in the same pass, right after this binding
        // clears its own flag.
        executeBindingsOn(newUserLayout);
    }
}

package com.aa.swipe.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aa.swipe.R;
import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.ui.UserView;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;

/**
 * No bound expressions: the views are found by id under the root; the variables are held for the
 * code that reads them back.
 */
public class ViewUserBindingImpl extends ViewUserBinding {

    private long mDirtyFlags = -1L;

    public ViewUserBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (UserView) root.findViewById(R.id.user_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFeatureViewModel(@Nullable FeatureViewModel featureViewModel) {
        mFeatureViewModel = featureViewModel;
    }

    @Override
    public void setUserInformationViewModel(@Nullable UserInformationViewModel userInformationViewModel) {
        mUserInformationViewModel = userInformationViewModel;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel viewModel) {
        mViewModel = viewModel;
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

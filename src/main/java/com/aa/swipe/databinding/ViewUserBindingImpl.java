package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;
import com.aa.swipe.R;
import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.ui.UserView;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.model.UserPhotoState;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;

/**
 * The card's views are found by id under the root (the UserView itself). Once the information view
 * model's photo state (local field 0) has the photos loaded, the pager gets them through the
 * component's userPhotos adapter and the header the name and age; the other variables are held for
 * the code that reads them back.
 */
public class ViewUserBindingImpl extends ViewUserBinding {

    private long mDirtyFlags = -1L;
    @NonNull
    private final ViewPager2 mVertPager;
    @NonNull
    private final TextView mUserInfoHeader;

    public ViewUserBindingImpl(Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1,
                (UserView) root.findViewById(R.id.user_view));
        this.mVertPager = root.findViewById(R.id.vertPager);
        this.mUserInfoHeader = root.findViewById(R.id.userInfoHeader);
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
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInformationViewModel userInformationViewModel = mUserInformationViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // read userInformationViewModel.userPhotoState
            LiveData<UserPhotoState> photoState = userInformationViewModel != null ? userInformationViewModel.getUserPhotoState() : null;
            updateLiveDataRegistration(0, photoState);
            UserPhotoState state = photoState != null ? photoState.getValue() : null;
            // The photos and the name are the loaded user's: before loadUser the state is Loading
            if (state instanceof UserPhotoState.UserPhotosLoadedState) {
                mBindingComponent.getUserPhotosBindingAdapter().setUserPhotos(mVertPager, state.getPhotos(), false);
                mUserInfoHeader.setText(userInformationViewModel.getNameAndAge());
            }
        }
    }
}

package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;

/**
 * Abstract binding for the user screen (activity_user): a loading spinner shown until the photos
 * load, the included profile card and the real-time toast. The generated subclass binds the two
 * view models.
 */
public abstract class UserActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View loadingSpinner;

  @NonNull
  public final NewUserLayoutBinding newUserLayout;

  @NonNull
  public final RtnToastView rtnToastLayout;

  protected UserInformationViewModel mUserInformationViewModel;

  protected UserViewModel mUserViewModel;

  public UserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingSpinner, NewUserLayoutBinding newUserLayout, RtnToastView rtnToastLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.newUserLayout = newUserLayout;
    setContainedBinding(this.newUserLayout);
    this.rtnToastLayout = rtnToastLayout;
  }

  public abstract void setUserInformationViewModel(@Nullable UserInformationViewModel userInformationViewModel);

  @Nullable
  public UserInformationViewModel getUserInformationViewModel() {
    return mUserInformationViewModel;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }
}

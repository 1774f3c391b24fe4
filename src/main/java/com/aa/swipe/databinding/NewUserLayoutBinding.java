package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.aa.swipe.ui.UserView;

/**
 * Abstract binding for the profile card layout that the user screens include as newUserLayout:
 * the card itself and the header row above it that opens the details.
 */
public abstract class NewUserLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View userInfoHeader;

  @NonNull
  public final UserView userView;

  public NewUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View userInfoHeader, UserView userView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoHeader = userInfoHeader;
    this.userView = userView;
  }
}

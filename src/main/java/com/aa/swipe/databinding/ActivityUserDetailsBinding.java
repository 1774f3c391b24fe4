/*
 * Declares the user details screen's views and eight variables, and leaves to a subclass both
 * finding the views and deciding what each setter does. The subclass passes the found views to the
 * constructor. The constructor stores them and registers the included new user layout as a
 * contained binding of this one. Each getter returns what the subclass's setter last stored, or
 * null if nothing was set.
 */
package com.aa.swipe.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.core.viewModel.FeatureViewModel;
import com.aa.swipe.prompts.written.userdetails.viewmodel.UserDetailsWrittenPromptsViewModel;
import com.aa.swipe.realtime.RtnToastView;
import com.aa.swipe.ui.UserDetailNavigator;
import com.aa.swipe.user.UserDetailsInteractor;
import com.aa.swipe.user.UserViewModel;
import com.aa.swipe.user.viewmodel.UserInformationViewModel;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract binding for the user details screen (activity_user_details). Views are set once in the
 * constructor; the variables are kept in the protected fields by the generated subclass' setters.
 */
public abstract class ActivityUserDetailsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View attributesDivider;

  /**
   * Holds the included card's binding object rather than a plain view.
   */
  @NonNull
  public final NewUserLayoutBinding newUserLayout;

  @NonNull
  public final ChipGroup profileAttributeChips;

  @NonNull
  public final RtnToastView rtnToastLayout;

  @NonNull
  public final TextView shareProfileTitle;

  @NonNull
  public final NestedScrollView userDetailsScrollView;

  @NonNull
  public final View userProfileAttributes;

  @NonNull
  public final RecyclerView valentinesDayQuestionsRv;

  /**
   * Protected so that the subclass's setters can write it; like every field below, it is null
   * until set.
   */
  protected FeatureViewModel mFeatureViewModel;

  /**
   * Boxed, so null (never set) stays distinct from false.
   */
  protected Boolean mIsReadOnly;

  protected Boolean mIsSelf;

  protected UserDetailNavigator mNavigator;

  protected UserDetailsInteractor mUserDetailsInteractor;

  protected UserInformationViewModel mUserInformationViewModel;

  protected UserViewModel mUserViewModel;

  protected UserDetailsWrittenPromptsViewModel mWrittenPromptsViewModel;

  public ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View attributesDivider, NewUserLayoutBinding newUserLayout, ChipGroup profileAttributeChips,
      RtnToastView rtnToastLayout, TextView shareProfileTitle,
      NestedScrollView userDetailsScrollView, View userProfileAttributes,
      RecyclerView valentinesDayQuestionsRv) {
    // The number of local fields is the subclass's choice; the one shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.attributesDivider = attributesDivider;
    this.newUserLayout = newUserLayout;
    // Marks the include as contained, so its rebind requests are routed to this binding's pass
    // instead of running on their own.
    setContainedBinding(this.newUserLayout);
    this.profileAttributeChips = profileAttributeChips;
    this.rtnToastLayout = rtnToastLayout;
    this.shareProfileTitle = shareProfileTitle;
    this.userDetailsScrollView = userDetailsScrollView;
    this.userProfileAttributes = userProfileAttributes;
    this.valentinesDayQuestionsRv = valentinesDayQuestionsRv;
  }

  /**
   * Abstract, so the subclass decides whether a new value also reaches the included card.
   */
  public abstract void setFeatureViewModel(@Nullable FeatureViewModel featureViewModel);

  @Nullable
  public FeatureViewModel getFeatureViewModel() {
    return mFeatureViewModel;
  }

  public abstract void setIsReadOnly(@Nullable Boolean isReadOnly);

  @Nullable
  public Boolean getIsReadOnly() {
    return mIsReadOnly;
  }

  public abstract void setIsSelf(@Nullable Boolean isSelf);

  @Nullable
  public Boolean getIsSelf() {
    return mIsSelf;
  }

  public abstract void setNavigator(@Nullable UserDetailNavigator navigator);

  @Nullable
  public UserDetailNavigator getNavigator() {
    return mNavigator;
  }

  public abstract void setUserDetailsInteractor(@Nullable UserDetailsInteractor userDetailsInteractor);

  @Nullable
  public UserDetailsInteractor getUserDetailsInteractor() {
    return mUserDetailsInteractor;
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

  public abstract void setWrittenPromptsViewModel(@Nullable UserDetailsWrittenPromptsViewModel writtenPromptsViewModel);

  @Nullable
  public UserDetailsWrittenPromptsViewModel getWrittenPromptsViewModel() {
    return mWrittenPromptsViewModel;
  }
}

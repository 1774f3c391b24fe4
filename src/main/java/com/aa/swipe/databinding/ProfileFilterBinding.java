/*
 * Base binding for a profile filter row. It holds the divider, arrow and remove-selection views
 * taken from the layout, plus three bindable variables that a subclass stores and binds through
 * the abstract setters. Of the three variables, only the detail view model has a getter here.
 */
package com.aa.swipe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProfileFilterBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View divider;
  @NonNull
  public final android.widget.ImageView grayArrow;
  @NonNull
  public final android.widget.ImageView removeSelectionButton;
  protected com.aa.swipe.network.domains.profile.model.setting.ProfileSetting mProfileFilter;
  protected com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel mViewModel;
  protected com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel mShowProfileFiltersViewModel;
  /**
   * localFieldCount goes to the base class as the number of observable slots a subclass may
   * register. Each view argument is stored in a final field exactly as given.
   */
  public ProfileFilterBinding(Object bindingComponent, View root, int localFieldCount,
      View divider, android.widget.ImageView grayArrow, android.widget.ImageView removeSelectionButton) {
    super(bindingComponent, root, localFieldCount);
this.divider = divider;
this.grayArrow = grayArrow;
this.removeSelectionButton = removeSelectionButton;
  }
  public abstract void setProfileFilter(@Nullable com.aa.swipe.network.domains.profile.model.setting.ProfileSetting profileFilter);
  @Nullable
  public com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setViewModel(@Nullable com.aa.swipe.profile.setting.viewmodel.ProfileSettingDetailViewModel viewModel);
  public abstract void setShowProfileFiltersViewModel(@Nullable com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel ShowProfileFiltersViewModel);

}

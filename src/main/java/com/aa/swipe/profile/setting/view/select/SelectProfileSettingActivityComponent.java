/*
 * Declares the one call that injects members into a SelectProfileSettingActivity.
 */
package com.aa.swipe.profile.setting.view.select;

public interface SelectProfileSettingActivityComponent {
  void injectSelectProfileSettingActivity(SelectProfileSettingActivity selectProfileSettingActivity);
}

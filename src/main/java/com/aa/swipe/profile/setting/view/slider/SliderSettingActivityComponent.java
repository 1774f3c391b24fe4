/*
 * Declares the one call that injects members into a SliderSettingActivity.
 */
package com.aa.swipe.profile.setting.view.slider;

public interface SliderSettingActivityComponent {
  void injectSliderSettingActivity(SliderSettingActivity sliderSettingActivity);
}

/*
 * Declares the call that injects members into a RangeSliderSettingFragment.
 */
package com.aa.swipe.profile.setting.view.slider.fragment;

public interface SliderSettingFragmentComponent {
  void injectFragment(RangeSliderSettingFragment rangeSliderSettingFragment);
}

/*
 * Relays value changes from a Material slider to the static handler on SliderSettingFragment,
 * passing along the owner fragment and label formatter fixed at construction.
 */
package com.aa.swipe.profile.setting.view.slider.fragment;

import com.google.android.material.slider.Slider;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.LabelFormatter;

public final class SliderValueChangeListener implements BaseOnChangeListener {
  public final SliderSettingFragment owner;

  public final LabelFormatter callback;

  public SliderValueChangeListener(SliderSettingFragment owner, LabelFormatter callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onValueChange(Object source, float value, boolean fromUser) {
    // The source must be a Slider, or this cast throws ClassCastException.
    dispatchSliderChange((Slider) source, value, fromUser);
  }

  public final void dispatchSliderChange(Slider slider, float value, boolean fromUser) {
    SliderSettingFragment.bindViews$lambda$0(owner, callback, slider, value, fromUser);
  }
}

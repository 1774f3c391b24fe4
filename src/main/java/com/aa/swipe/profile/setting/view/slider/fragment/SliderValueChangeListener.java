package com.aa.swipe.profile.setting.view.slider.fragment;

import com.google.android.material.slider.Slider;

import sliders.OnSliderChangeListener;
import sliders.ValueFormatter;

/**
 * Forwards each change to the fragment's static bind helper, passing the stored owner and
 * formatter.
 */
public final class SliderValueChangeListener implements OnSliderChangeListener {
  public final SliderSettingFragment owner;

  public final ValueFormatter callback;

  public SliderValueChangeListener(SliderSettingFragment owner, ValueFormatter callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onSliderChange(Object source, float value, boolean fromUser) {
    // The cast throws ClassCastException if the source is not a Material Slider.
    dispatchSliderChange((Slider) source, value, fromUser);
  }

  public final void dispatchSliderChange(Slider slider, float value, boolean fromUser) {
    SliderSettingFragment.bindViews$lambda$0(owner, callback, slider, value, fromUser);
  }
}

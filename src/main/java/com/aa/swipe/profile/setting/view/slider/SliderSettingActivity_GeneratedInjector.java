/*
 * Declares the Hilt entry point, installed in the activity component, whose single method fills
 * the injected fields of a SliderSettingActivity.
 */
package com.aa.swipe.profile.setting.view.slider;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SliderSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SliderSettingActivity_GeneratedInjector {
  void injectSliderSettingActivity(SliderSettingActivity sliderSettingActivity);
}

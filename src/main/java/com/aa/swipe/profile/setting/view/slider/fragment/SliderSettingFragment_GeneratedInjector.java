/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method fills
 * the injected fields of a SliderSettingFragment.
 */
package com.aa.swipe.profile.setting.view.slider.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SliderSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SliderSettingFragment_GeneratedInjector {
  void injectSliderSettingFragment(SliderSettingFragment sliderSettingFragment);
}

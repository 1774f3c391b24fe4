/*
 * Declares the Hilt entry point, installed in the activity component, whose single method fills
 * the injected fields of a SelectProfileSettingActivity instance.
 */
package com.aa.swipe.profile.setting.view.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectProfileSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectProfileSettingActivity_GeneratedInjector {
  void injectSelectProfileSettingActivity(SelectProfileSettingActivity selectProfileSettingActivity);
}

/*
 * Hilt entry point in the activity component for injecting a MainActivity;
 * Hilt_MainActivity.inject casts the component to this type.
 */
package com.aa.swipe.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  /**
   * A call sets the given activity's injected fields from the activity component.
   */
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Hilt entry point in the activity component for injecting a MatchActivity;
 * Hilt_MatchActivity.inject casts the component to this type.
 */
package com.aa.swipe.match;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MatchActivity.class
)
@GeneratedEntryPoint
public interface MatchActivity_GeneratedInjector {
  /**
   * A call sets the given activity's injected fields from the activity component.
   */
  void injectMatchActivity(MatchActivity matchActivity);
}

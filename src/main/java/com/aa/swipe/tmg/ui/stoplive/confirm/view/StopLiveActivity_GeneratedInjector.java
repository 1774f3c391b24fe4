/*
 * Declares the Hilt entry point, installed in ActivityComponent, through which the activity
 * component injects dependencies into StopLiveActivity.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = StopLiveActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public abstract interface StopLiveActivity_GeneratedInjector {
   // Fills the given activity's injected fields.
   void injectStopLiveActivity(StopLiveActivity stopLiveActivity);
}

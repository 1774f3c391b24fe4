/*
 * Entry point installed in the Hilt activity component. Its one method fills the injectable
 * members of a StopLiveFeedbackActivity and is called from Hilt_StopLiveFeedbackActivity.inject().
 */
package com.aa.swipe.tmg.ui.stoplive.feedback.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = StopLiveFeedbackActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface StopLiveFeedbackActivity_GeneratedInjector {
    void injectStopLiveFeedbackActivity(StopLiveFeedbackActivity stopLiveFeedbackActivity);
}

/*
 * Entry point on the activity component that injects an SmsAuthActivity's members;
 * Hilt_SmsAuthActivity calls it once, when the activity first has a context.
 */
package com.aa.swipe.auth.sms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmsAuthActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SmsAuthActivity_GeneratedInjector {
  void injectSmsAuthActivity(SmsAuthActivity smsAuthActivity);
}

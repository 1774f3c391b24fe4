/*
 * Declares the entry point, installed in ActivityComponent, through which the activity component
 * injects a SubscribeActivity2.
 */
package com.aa.swipe.ratecard2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SubscribeActivity2.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SubscribeActivity2_GeneratedInjector {
    // Reached from Hilt_SubscribeActivity2.inject.
    void injectSubscribeActivity2(SubscribeActivity2 unsafeCast);
}

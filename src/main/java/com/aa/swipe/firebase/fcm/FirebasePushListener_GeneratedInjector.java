/*
 * Hilt entry point installed in the service component. Its one method performs member injection
 * into a FirebasePushListener.
 */
package com.aa.swipe.firebase.fcm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FirebasePushListener.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FirebasePushListener_GeneratedInjector {
  void injectFirebasePushListener(FirebasePushListener firebasePushListener);
}

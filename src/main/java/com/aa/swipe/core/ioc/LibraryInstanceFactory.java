/*
 * Dagger factory with no inputs: every get() calls AppModule.provideLibraryInstance for a
 * FirebaseRemoteConfig and throws if it returns null; whether the same instance comes back each
 * time depends on that method.
 */
package com.aa.swipe.core.ioc;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryInstanceFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideLibraryInstance();
  }

  public static FirebaseRemoteConfig provideLibraryInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLibraryInstance());
  }
}

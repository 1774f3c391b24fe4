/*
 * Supplies the Android SensorManager returned by AppModule.INSTANCE.provideSensorManager for the
 * Context fetched on each get() call.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;
import android.hardware.SensorManager;

public final class SensorManagerFactory implements dagger.internal.Factory<SensorManager> {
  private final dagger.internal.Provider<Context> contextProvider;

  private SensorManagerFactory(dagger.internal.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    return newInstance(contextProvider.get());
  }

  public static SensorManager newInstance(Context context) {
    // checkNotNullFromProvides throws NullPointerException if provideSensorManager returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSensorManager(context));
  }
}

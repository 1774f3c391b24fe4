package com.aa.swipe.core.ioc;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * Derives a SensorManager from a Context through provideSensorManager, fetching the Context on
 * every get() call.
 */
public final class SensorManagerFactory implements vt.c_2<SensorManager> {
  private final vt.g_2<Context> contextProvider;

  private SensorManagerFactory(vt.g_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    return newInstance(contextProvider.get());
  }

  public static SensorManager newInstance(Context context) {
    return vt.f_2.d(AppModule.INSTANCE.provideSensorManager(context));
  }
}

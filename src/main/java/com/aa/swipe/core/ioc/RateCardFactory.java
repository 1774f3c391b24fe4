package com.aa.swipe.core.ioc;

import android.hardware.SensorManager;
import com.aa.swipe.ratecard.ui.SensorListener;

/**
 * Turns a SensorManager into a SensorListener via provideSensorListener. SensorManagerFactory
 * produces that same SensorManager type from a Context.
 */
public final class RateCardFactory implements vt.c_2<SensorListener> {
  private final vt.g_2<SensorManager> sensorManagerProvider;

  private RateCardFactory(vt.g_2<SensorManager> sensorManagerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public SensorListener get() {
    return newInstance(sensorManagerProvider.get());
  }

  public static SensorListener newInstance(SensorManager sensorManager) {
    return vt.f_2.d(AppModule.INSTANCE.provideSensorListener(sensorManager));
  }
}

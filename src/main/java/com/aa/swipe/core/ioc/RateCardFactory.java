/*
 * Supplies a SensorListener by passing the SensorManager fetched on each get() call to
 * AppModule.INSTANCE.provideSensorListener and rejecting a null result.
 */
package com.aa.swipe.core.ioc;

import android.hardware.SensorManager;
import com.aa.swipe.ratecard.ui.SensorListener;

public final class RateCardFactory implements dagger.internal.Factory<SensorListener> {
  /**
   * SensorManager is the type SensorManagerFactory builds; this factory only reaches it through
   * this provider.
   */
  private final dagger.internal.Provider<SensorManager> sensorManagerProvider;

  private RateCardFactory(dagger.internal.Provider<SensorManager> sensorManagerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
  }

  @Override
  public SensorListener get() {
    return newInstance(sensorManagerProvider.get());
  }

  public static SensorListener newInstance(SensorManager sensorManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSensorListener(sensorManager));
  }
}

/*
 * Dagger factory for GetInterestedEventsUseCase. Unlike the singleton-based factories, it holds a
 * RtnFactory module instance and calls createRtn on it with a PhoenixFeatureProvider taken from
 * its provider on each get(); a null result throws NullPointerException.
 */
package app.rtn.di;

import com.aa.swipe.realtime.GetInterestedEventsUseCase;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RtnFactory2 implements Factory<GetInterestedEventsUseCase> {
  private final RtnFactory module;

  private final Provider<PhoenixFeatureProvider> featureProvider;

  private RtnFactory2(RtnFactory module, Provider<PhoenixFeatureProvider> featureProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
  }

  public static GetInterestedEventsUseCase create(RtnFactory module,
      PhoenixFeatureProvider feature) {
    return Preconditions.checkNotNullFromProvides(module.createRtn(feature));
  }

  @Override
  public GetInterestedEventsUseCase get() {
    return create(module, featureProvider.get());
  }
}

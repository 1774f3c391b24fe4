/*
 * Dagger factory whose get() fetches the PhoenixFeatureProvider and routes it through the static
 * providePhoenixFeatureUseCase.
 */
package di3;

import com.aa.swipe.evvetra.feature.domain.EvveTraFeature;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the EvveTraFeature that DiModule builds from the PhoenixFeatureProvider, read on
 * each get().
 */
public final class PhoenixFeatureUseCaseFactory implements Factory<EvveTraFeature> {
  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private PhoenixFeatureUseCaseFactory(Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public EvveTraFeature get() {
    return providePhoenixFeatureUseCase(phoenixFeatureProvider.get());
  }

  public static EvveTraFeature providePhoenixFeatureUseCase(
      PhoenixFeatureProvider phoenixFeatureProvider) {
    // The module result passes through checkNotNullFromProvides, so a null EvveTraFeature fails
    // here instead of where it is injected.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideEvveTraFeature(phoenixFeatureProvider));
  }
}

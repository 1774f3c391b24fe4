/*
 * Supplies the FeatureStatusUseCase to inject, computed by
 * FeatureStatusDi.Companion.provideStatusUseCase from an optional override and the default
 * RefreshFeatureStatusUseCase. get() resolves both providers and forwards them through the static
 * method, which rejects a null result.
 */
package com.aa.swipe.v3.featurestatus.di;

import java.util.Optional;

import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase;
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureStatusUseCaseOverrideFactory implements Factory<FeatureStatusUseCase> {
  private final Provider<Optional<FeatureStatusUseCase>> overrideProvider;

  private final Provider<RefreshFeatureStatusUseCase> defaultProvider;

  private FeatureStatusUseCaseOverrideFactory(
      Provider<Optional<FeatureStatusUseCase>> overrideProvider,
      Provider<RefreshFeatureStatusUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FeatureStatusUseCase get() {
    // Both values are fetched before the call, so the default refresh use case and its own
    // dependencies are built even when an override exists.
    return provideFeatureStatusUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static FeatureStatusUseCase provideFeatureStatusUseCase(
      Optional<FeatureStatusUseCase> override,
      RefreshFeatureStatusUseCase defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(FeatureStatusDi.Companion.provideStatusUseCase(override, defaultUseCase));
  }
}

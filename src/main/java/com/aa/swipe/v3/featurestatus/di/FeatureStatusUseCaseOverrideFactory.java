package com.aa.swipe.v3.featurestatus.di;

import java.util.Optional;

import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase;
import com.aa.swipe.v3.featurestatus.domain.usecases.RefreshFeatureStatusUseCase;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the FeatureStatusUseCase from an optional override and the default refresh use case.
 */
public final class FeatureStatusUseCaseOverrideFactory implements c_2<FeatureStatusUseCase> {
  private final g_2<Optional<FeatureStatusUseCase>> overrideProvider;

  private final g_2<RefreshFeatureStatusUseCase> defaultProvider;

  private FeatureStatusUseCaseOverrideFactory(
      g_2<Optional<FeatureStatusUseCase>> overrideProvider,
      g_2<RefreshFeatureStatusUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FeatureStatusUseCase get() {
    // Both providers are resolved on every call, so the default use case is built even when an
    // override is present.
    return provideFeatureStatusUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static FeatureStatusUseCase provideFeatureStatusUseCase(
      Optional<FeatureStatusUseCase> override,
      RefreshFeatureStatusUseCase defaultUseCase) {
    return f_2.d(FeatureStatusDi.Companion.selectFeatureStatusUseCase(override, defaultUseCase));
  }
}

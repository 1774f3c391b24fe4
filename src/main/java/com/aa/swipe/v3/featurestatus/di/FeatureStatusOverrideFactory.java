/*
 * Supplies the FeatureStatusSource to inject, computed by
 * FeatureStatusDi.Companion.provideFeaturesStatusRepo from an optional override and the default
 * FeatureStatusRepository. get() resolves both providers and passes them through the static
 * method, whose non-null result is returned.
 */
package com.aa.swipe.v3.featurestatus.di;

import java.util.Optional;

import featurestatus.FeatureStatusSource;
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureStatusOverrideFactory implements Factory<FeatureStatusSource> {
  private final Provider<Optional<FeatureStatusSource>> overrideProvider;

  private final Provider<FeatureStatusRepository> defaultProvider;

  private FeatureStatusOverrideFactory(Provider<Optional<FeatureStatusSource>> overrideProvider,
      Provider<FeatureStatusRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FeatureStatusSource get() {
    // Both providers are resolved on every call, so the default repository is built even when the
    // Optional holds an override.
    return provideFeatureStatusRepo(overrideProvider.get(), defaultProvider.get());
  }

  public static FeatureStatusSource provideFeatureStatusRepo(
      Optional<FeatureStatusSource> override,
      FeatureStatusRepository defaultRepo) {
    return Preconditions.checkNotNullFromProvides(FeatureStatusDi.Companion.provideFeaturesStatusRepo(override, defaultRepo));
  }
}

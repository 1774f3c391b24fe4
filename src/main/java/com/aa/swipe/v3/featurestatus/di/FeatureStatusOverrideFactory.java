package com.aa.swipe.v3.featurestatus.di;

import java.util.Optional;

import featurestatus.FeatureStatusSource;
import com.aa.swipe.v3.featurestatus.data.repo.FeatureStatusRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the FeatureStatusSource from an optional override and the default repository.
 */
public final class FeatureStatusOverrideFactory implements c_2<FeatureStatusSource> {
  private final g_2<Optional<FeatureStatusSource>> overrideProvider;

  private final g_2<FeatureStatusRepository> defaultProvider;

  private FeatureStatusOverrideFactory(g_2<Optional<FeatureStatusSource>> overrideProvider,
      g_2<FeatureStatusRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FeatureStatusSource get() {
    // Both providers are resolved on every call, so the default repository is built even when an
    // override is present.
    return provideFeatureStatusRepo(overrideProvider.get(), defaultProvider.get());
  }

  public static FeatureStatusSource provideFeatureStatusRepo(
      Optional<FeatureStatusSource> override,
      FeatureStatusRepository defaultRepo) {
    return f_2.d(FeatureStatusDi.Companion.selectFeatureStatusRepo(override, defaultRepo));
  }
}

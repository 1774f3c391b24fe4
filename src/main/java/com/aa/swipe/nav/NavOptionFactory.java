/*
 * Dagger factory that builds the base navigation menu options from the Phoenix feature provider
 * through NavProvidersModule, rejecting a null result.
 */
package com.aa.swipe.nav;

import com.app.swipe.nav.option.BaseNavMenuOptions;
import app.featureflags.PhoenixFeatureProvider;

public final class NavOptionFactory implements dagger.internal.Factory<BaseNavMenuOptions> {
  private final dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private NavOptionFactory(dagger.internal.Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public BaseNavMenuOptions get() {
    return newInstance(phoenixFeatureProvider.get());
  }

  /**
   * Static builder taking a resolved feature provider, so callers can create menu options without
   * a Dagger provider.
   */
  public static BaseNavMenuOptions newInstance(PhoenixFeatureProvider phoenixFeatureProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NavProvidersModule.INSTANCE
        .createNavOption(phoenixFeatureProvider));
  }
}

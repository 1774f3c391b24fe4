/*
 * Holds providers for a session store and the feature provider. It offers a static setter that
 * writes the feature provider straight into a LearnMoreFragment's phoenixFeatureProvider field,
 * with no null check and no injector instance needed.
 */
package com.aa.swipe.spotlight.main.view;

import com.elvodex.network.id.SessionStore;
import app.featureflags.PhoenixFeatureProvider;
import dagger.internal.Provider;

public final class SpotlightFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private SpotlightFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.userIdProvider = userIdProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  public static void injectPhoenixFeature(LearnMoreFragment instance,
      PhoenixFeatureProvider phoenixFeature) {
    instance.phoenixFeatureProvider = phoenixFeature;
  }
}

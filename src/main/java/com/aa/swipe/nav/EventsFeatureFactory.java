/*
 * Dagger factory that builds the events feature gate from app preferences by delegating to
 * NavProvidersModule.
 */
package com.aa.swipe.nav;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.events.domain.EventsFeatureGate;

public final class EventsFeatureFactory implements dagger.internal.Factory<EventsFeatureGate> {
  private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;

  private EventsFeatureFactory(dagger.internal.Provider<AppPreferences> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public EventsFeatureGate get() {
    return newInstance(appConfigurationProvider.get());
  }

  /**
   * Static entry point that builds the gate without a provider; a null returned by the module
   * raises NullPointerException instead of being injected.
   */
  public static EventsFeatureGate newInstance(AppPreferences appConfiguration) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NavProvidersModule.INSTANCE
        .createIrlEventsFeatureProvider(appConfiguration));
  }
}

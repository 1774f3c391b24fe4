package com.aa.swipe.nav;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.events.domain.EventsFeatureGate;

public final class EventsFeatureFactory implements vt.c_2<EventsFeatureGate> {
  private final vt.g_2<AppPreferences> appConfigurationProvider;

  private EventsFeatureFactory(vt.g_2<AppPreferences> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public EventsFeatureGate get() {
    // Each get() resolves AppPreferences again and calls the module again. No result is cached
    // here.
    return newInstance(appConfigurationProvider.get());
  }

  public static EventsFeatureGate newInstance(AppPreferences appConfiguration) {
    return vt.f_2.d(NavProvidersModule.INSTANCE
        .createIrlEventsFeatureProvider(appConfiguration));
  }
}

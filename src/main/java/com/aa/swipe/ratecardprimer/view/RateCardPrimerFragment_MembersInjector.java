/*
 * Keeps providers for a SessionStore and AppPreferences. Its one static method writes an
 * AppPreferences straight into the fragment's appConfiguration field.
 */
package com.aa.swipe.ratecardprimer.view;

import com.app.swipe.main.AppPreferences;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class RateCardPrimerFragment_MembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  private RateCardPrimerFragment_MembersInjector(Provider<SessionStore> userIdProvider,
      Provider<AppPreferences> appConfigurationProvider) {
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static void injectAppConfiguration(RateCardPrimerFragment instance,
      AppPreferences appConfiguration) {
    // No null check, and no provider is read; the value passed in is stored.
    instance.appConfiguration = appConfiguration;
  }
}

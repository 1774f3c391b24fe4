package com.aa.swipe.ratecardprimer.view;

import com.app.swipe.main.AppPreferences;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class RateCardPrimerFragment_MembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AppPreferences> appConfigurationProvider;

  private RateCardPrimerFragment_MembersInjector(g_2<SessionStore> userIdProvider,
      g_2<AppPreferences> appConfigurationProvider) {
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Direct field write: appConfiguration must be non-private and non-final, and stays null until
   * this runs.
   */
  public static void injectAppConfiguration(RateCardPrimerFragment instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}

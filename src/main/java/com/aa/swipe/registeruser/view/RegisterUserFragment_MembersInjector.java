package com.aa.swipe.registeruser.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.location.LocationClient;

import vt.g_2;

public final class RegisterUserFragment_MembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<LocationClient> locationClientProvider;

  private RegisterUserFragment_MembersInjector(g_2<SessionStore> userIdProvider,
      g_2<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Assigns the field directly; locationClient stays null until this runs, and a null argument is
   * stored as is.
   */
  public static void injectLocationClient(RegisterUserFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}

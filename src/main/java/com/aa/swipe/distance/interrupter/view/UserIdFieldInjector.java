package com.aa.swipe.distance.interrupter.view;

import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class UserIdFieldInjector {
  private final g_2<SessionStore> userIdProvider;

  private UserIdFieldInjector(g_2<SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  /**
   * Writes the fragment's field directly, so that field must stay visible within this package.
   */
  public static void injectUserId(DistanceInterrupterFragment instance, SessionStore userId) {
    instance.userIdProvider = userId;
  }
}

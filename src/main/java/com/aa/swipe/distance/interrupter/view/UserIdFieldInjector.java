/*
 * Writes a SessionStore into a DistanceInterrupterFragment's userIdProvider field through the
 * static injectUserId, with no null check.
 */
package com.aa.swipe.distance.interrupter.view;

import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class UserIdFieldInjector {
  private final Provider<SessionStore> userIdProvider;

  private UserIdFieldInjector(Provider<SessionStore> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  public static void injectUserId(DistanceInterrupterFragment instance, SessionStore userId) {
    instance.userIdProvider = userId;
  }
}

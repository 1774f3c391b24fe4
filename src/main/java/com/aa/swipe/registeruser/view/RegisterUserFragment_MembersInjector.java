/*
 * Keeps providers for a SessionStore and a LocationClient. One static method writes a
 * LocationClient straight into the fragment's locationClient field.
 */
package com.aa.swipe.registeruser.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.location.LocationClient;

import dagger.internal.Provider;

public final class RegisterUserFragment_MembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<LocationClient> locationClientProvider;

  private RegisterUserFragment_MembersInjector(Provider<SessionStore> userIdProvider,
      Provider<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static void injectLocationClient(RegisterUserFragment instance,
      LocationClient locationClient) {
    // No null check, so null is stored as given; the stored provider is not consulted.
    instance.locationClient = locationClient;
  }
}

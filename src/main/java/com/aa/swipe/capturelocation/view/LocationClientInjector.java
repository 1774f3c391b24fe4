/*
 * Writes a LocationClient straight into a CaptureLocationFragment's field. The class also holds
 * providers for the session store and that client.
 */
package com.aa.swipe.capturelocation.view;

import com.aa.swipe.location.LocationClient;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class LocationClientInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<LocationClient> locationClientProvider;

  private LocationClientInjector(Provider<SessionStore> userIdProvider,
      Provider<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Direct assignment, so the fragment field must be visible in this package, and whatever is
   * passed, null included, is stored.
   */
  public static void injectLocationClient(CaptureLocationFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}

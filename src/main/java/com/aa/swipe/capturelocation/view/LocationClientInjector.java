package com.aa.swipe.capturelocation.view;

import com.aa.swipe.location.LocationClient;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

/**
 * Writes LocationClient straight into CaptureLocationFragment, so that field must stay
 * package-visible.
 */
public final class LocationClientInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<LocationClient> locationClientProvider;

  private LocationClientInjector(g_2<SessionStore> userIdProvider,
      g_2<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Stored as given; null is not rejected.
   */
  public static void injectLocationClient(CaptureLocationFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }
}

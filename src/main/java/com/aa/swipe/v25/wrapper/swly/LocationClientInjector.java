package com.aa.swipe.v25.wrapper.swly;

import com.aa.swipe.location.LocationClient;

import com.elvodex.network.id.SessionStore;

import vt.g_2;

/**
 * The constructor is private and only stores the providers. Callers use the static setter instead.
 */
public final class LocationClientInjector {
    private final g_2<SessionStore> userIdProvider;
    private final g_2<LocationClient> locationClientProvider;

    private LocationClientInjector(g_2<SessionStore> userIdProvider, g_2<LocationClient> locationClientProvider) {
        this.userIdProvider = userIdProvider;
        this.locationClientProvider = locationClientProvider;
    }

    /**
     * This writes the package-visible field directly and does no null check.
     */
    public static void injectLocationClient(SwlyWrapperFragment fragment, LocationClient locationClient) {
        fragment.locationClient = locationClient;
    }
}

/*
 * Holds providers for a session store and a location client, and offers a static setter that
 * writes the location client into a SwlyWrapperFragment.
 */
package com.aa.swipe.v25.wrapper.swly;

import com.aa.swipe.location.LocationClient;

import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class LocationClientInjector {
    private final Provider<SessionStore> userIdProvider;
    private final Provider<LocationClient> locationClientProvider;

    private LocationClientInjector(Provider<SessionStore> userIdProvider, Provider<LocationClient> locationClientProvider) {
        this.userIdProvider = userIdProvider;
        this.locationClientProvider = locationClientProvider;
    }

    public static void injectLocationClient(SwlyWrapperFragment fragment, LocationClient locationClient) {
        // Assigns the field directly, so the field must stay visible within this package.
        fragment.locationClient = locationClient;
    }
}

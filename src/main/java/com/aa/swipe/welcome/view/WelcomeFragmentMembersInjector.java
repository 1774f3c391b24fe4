/*
 * Keeps providers for a SessionStore and AppPreferences, and offers a static helper that writes an
 * AppPreferences value into a WelcomeFragment's appConfiguration field.
 */
package com.aa.swipe.welcome.view;

import com.app.swipe.main.AppPreferences;

import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class WelcomeFragmentMembersInjector {

    private final Provider<SessionStore> userIdProvider;

    private final Provider<AppPreferences> appConfigurationProvider;

    private WelcomeFragmentMembersInjector(Provider<SessionStore> userIdProvider, Provider<AppPreferences> appConfigurationProvider) {
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    /**
     * Injects the app configuration into {@link WelcomeFragment}.
     */
    public static void injectAppConfiguration(WelcomeFragment instance, AppPreferences appConfiguration) {
        // Plain field assignment with no null check, so a null argument leaves the fragment with a
        // null configuration.
        instance.appConfiguration = appConfiguration;
    }

}

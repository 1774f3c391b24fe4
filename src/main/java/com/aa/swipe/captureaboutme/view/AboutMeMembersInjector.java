/*
 * Assigns an AppPreferences value to an AboutMeFragment's appConfiguration field through a static
 * method. The instance's two Provider fields, for SessionStore and AppPreferences, are set only by
 * its private constructor.
 */
package com.aa.swipe.captureaboutme.view;

import com.app.swipe.main.AppPreferences;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

public final class AboutMeMembersInjector {
    private final Provider<AppPreferences> appConfigurationProvider;
    private final Provider<SessionStore> userIdProvider;

    private AboutMeMembersInjector(Provider<SessionStore> userIdProvider, Provider<AppPreferences> appConfigurationProvider) {
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static void injectAppConfiguration(AboutMeFragment aboutMeFragment, AppPreferences appPreferences) {
        aboutMeFragment.appConfiguration = appPreferences;
    }
}

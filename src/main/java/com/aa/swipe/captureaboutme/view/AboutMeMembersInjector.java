package com.aa.swipe.captureaboutme.view;

import com.app.swipe.main.AppPreferences;
import com.elvodex.network.id.SessionStore;

import vt.g_2;

public final class AboutMeMembersInjector {
    private final g_2<AppPreferences> appConfigurationProvider;
    private final g_2<SessionStore> userIdProvider;

    /**
     * The constructor takes userIdProvider first. injectAppConfiguration writes the fragment field
     * directly, so that field must stay non-private.
     */
    private AboutMeMembersInjector(g_2<SessionStore> userIdProvider, g_2<AppPreferences> appConfigurationProvider) {
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static void injectAppConfiguration(AboutMeFragment aboutMeFragment, AppPreferences appPreferences) {
        aboutMeFragment.appConfiguration = appPreferences;
    }
}

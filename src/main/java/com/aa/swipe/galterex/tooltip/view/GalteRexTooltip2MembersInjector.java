/*
 * Holds Dagger providers for the two AppPreferences dependencies of GalteRexTooltip2 and offers
 * static setters that write each value straight into the view. Going by the import, prefs is typed
 * as com.aa.swipe.util.AppPreferences, while appConfiguration names
 * com.app.swipe.main.AppPreferences in full.
 */
package com.aa.swipe.galterex.tooltip.view;

import com.aa.swipe.util.AppPreferences;

/**
 * Two different AppPreferences types are used here. prefs is com.elvodex.util, and appConfiguration
 * is com.app.swipe.main.
 */
public final class GalteRexTooltip2MembersInjector {
    private final dagger.internal.Provider<com.app.swipe.main.AppPreferences> appConfigurationProvider;

    private final dagger.internal.Provider<AppPreferences> prefsProvider;

    /**
     * The constructor is private, so only this class can create an instance.
     */
    private GalteRexTooltip2MembersInjector(dagger.internal.Provider<AppPreferences> prefsProvider,
                                              dagger.internal.Provider<com.app.swipe.main.AppPreferences> appConfigurationProvider) {
        this.prefsProvider = prefsProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    /**
     * Writes the field directly, so GalteRexTooltip2.appConfiguration must be visible to this
     * package, and a null argument is stored as given.
     */
    public static void injectAppConfiguration(GalteRexTooltip2 instance,
                                              com.app.swipe.main.AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectPrefs(GalteRexTooltip2 instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

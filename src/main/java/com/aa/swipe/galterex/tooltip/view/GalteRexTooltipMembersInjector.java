package com.aa.swipe.galterex.tooltip.view;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberManager;

/**
 * The imports are the reverse of the tooltip2 injector. Plain AppPreferences here means
 * com.app.swipe.main, and prefs uses com.elvodex.util.
 */
public final class GalteRexTooltipMembersInjector {
    private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;

    private final dagger.internal.Provider<MemberManager> memberManagerProvider;

    private final dagger.internal.Provider<com.elvodex.util.AppPreferences> prefsProvider;

    private GalteRexTooltipMembersInjector(dagger.internal.Provider<com.elvodex.util.AppPreferences> prefsProvider,
                                             dagger.internal.Provider<AppPreferences> appConfigurationProvider,
                                             dagger.internal.Provider<MemberManager> memberManagerProvider) {
        this.prefsProvider = prefsProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    public static void injectAppConfiguration(GalteRexTooltip instance,
                                              AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Overwrites whatever memberManager was set before.
     */
    public static void injectMemberManager(GalteRexTooltip instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Each setter writes its field directly, so GalteRexTooltip must keep these fields visible
     * to this package.
     */
    public static void injectPrefs(GalteRexTooltip instance,
                                   com.elvodex.util.AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

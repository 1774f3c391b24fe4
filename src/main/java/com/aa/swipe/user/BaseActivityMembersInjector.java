package com.aa.swipe.user;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;

import javax.inject.Provider;

/**
 * Two different AppPreferences types meet here. prefsProvider uses com.elvodex.util.AppPreferences.
 * appConfigurationProvider uses the imported com.app.swipe.main one. Changing the import or
 * dropping the qualified name would swap which type each field gets.
 */
public final class BaseActivityMembersInjector {
    private final Provider<com.elvodex.util.AppPreferences> prefsProvider;
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AppPreferences> appConfigurationProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;

    private BaseActivityMembersInjector(
            Provider<com.elvodex.util.AppPreferences> prefsProvider,
            Provider<SessionStore> userIdProvider,
            Provider<AppPreferences> appConfigurationProvider,
            Provider<MemberBalanceManager> memberManagerProvider
    ) {
        this.prefsProvider = prefsProvider;
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    public static void injectAppConfiguration(EliteInterstitialFragment instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectMemberManager(EliteInterstitialFragment instance, MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Takes the com.elvodex.util type. That is the same one held by prefsProvider, not the imported
     * one.
     */
    public static void injectPrefs(EliteInterstitialFragment instance,
            com.elvodex.util.AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The field is named userIdProvider but holds a SessionStore instance, not a Provider.
     */
    public static void injectUserId(EliteInterstitialFragment instance, SessionStore userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }

}

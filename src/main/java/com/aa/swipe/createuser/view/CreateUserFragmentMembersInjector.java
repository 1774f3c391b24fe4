package com.aa.swipe.createuser.view;

import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;

import jalvolia.JalvoLiaCustomizer;

import nv.x_2;

import vt.g_2;

/**
 * The static setters write CreateUserFragment fields directly, so those fields must stay
 * non-private for this package to reach them. Each setter stores its argument as given, including
 * null.
 */
public final class CreateUserFragmentMembersInjector {
    private final g_2<SessionStore> userIdProvider;

    private final g_2<x_2> authenticatedRetrofitProvider;

    private final g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    private final g_2<AppPreferences> prefsProvider;

    private CreateUserFragmentMembersInjector(g_2<SessionStore> userIdProvider,
                                              g_2<x_2> authenticatedRetrofitProvider,
                                              g_2<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider,
                                              g_2<AppPreferences> prefsProvider) {
        this.userIdProvider = userIdProvider;
        this.authenticatedRetrofitProvider = authenticatedRetrofitProvider;
        this.jalvoLiaCustomizationInitializerProvider = jalvoLiaCustomizationInitializerProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Overwrites any earlier value. The field name and x_2 are used as they stand.
     */
    public static void injectAuthenticatedRetrofit(CreateUserFragment instance,
                                                   x_2 authenticatedRetrofit) {
        instance.authenticatedRetrofit = authenticatedRetrofit;
    }

    public static void injectJalvoLiaCustomizationInitializer(CreateUserFragment instance,
                                                             JalvoLiaCustomizer jalvoLiaCustomizationInitializer) {
        instance.jalvoLiaCustomizationInitializer = jalvoLiaCustomizationInitializer;
    }

    public static void injectPrefs(CreateUserFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

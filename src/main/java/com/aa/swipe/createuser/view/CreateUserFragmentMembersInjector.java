/*
 * Keeps providers for four CreateUserFragment dependencies and offers static setters that write
 * values straight into the fragment's fields. None of the setters needs an instance of this class.
 * Each setter overwrites its field with the value as given, including null. The fragment's fields
 * must stay visible to this package for these assignments to compile.
 */
package com.aa.swipe.createuser.view;

import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;

import jalvolia.JalvoLiaCustomizer;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class CreateUserFragmentMembersInjector {
    /**
     * Supplies the SessionStore, which is kept under the name userIdProvider.
     */
    private final Provider<SessionStore> userIdProvider;

    private final Provider<Retrofit> authenticatedRetrofitProvider;

    private final Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider;

    private final Provider<AppPreferences> prefsProvider;

    /**
     * Private and store-only: no provider is asked for a value while the object is built.
     */
    private CreateUserFragmentMembersInjector(Provider<SessionStore> userIdProvider,
                                              Provider<Retrofit> authenticatedRetrofitProvider,
                                              Provider<JalvoLiaCustomizer> jalvoLiaCustomizationInitializerProvider,
                                              Provider<AppPreferences> prefsProvider) {
        this.userIdProvider = userIdProvider;
        this.authenticatedRetrofitProvider = authenticatedRetrofitProvider;
        this.jalvoLiaCustomizationInitializerProvider = jalvoLiaCustomizationInitializerProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Overwrites any earlier value. The field name and Retrofit are used as they stand.
     */
    public static void injectAuthenticatedRetrofit(CreateUserFragment instance,
                                                   Retrofit authenticatedRetrofit) {
        instance.authenticatedRetrofit = authenticatedRetrofit;
    }

    /**
     * Stores the customizer as given and replaces any earlier value on the fragment.
     */
    public static void injectJalvoLiaCustomizationInitializer(CreateUserFragment instance,
                                                             JalvoLiaCustomizer jalvoLiaCustomizationInitializer) {
        instance.jalvoLiaCustomizationInitializer = jalvoLiaCustomizationInitializer;
    }

    /**
     * Replaces the fragment's prefs with the given AppPreferences, null included.
     */
    public static void injectPrefs(CreateUserFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

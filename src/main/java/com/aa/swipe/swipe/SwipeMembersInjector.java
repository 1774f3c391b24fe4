package com.aa.swipe.swipe;

import com.aa.swipe.util.AppPreferences;

public final class SwipeMembersInjector {
    private final dagger.internal.Provider<AppPreferences> prefsProvider;

    private SwipeMembersInjector(dagger.internal.Provider<AppPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    /**
     * prefs is the com.elvodex.util AppPreferences, and it is stored without any checks.
     */
    public static void injectPrefs(Swipe instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

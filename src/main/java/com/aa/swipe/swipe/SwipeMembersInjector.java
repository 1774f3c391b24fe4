package com.aa.swipe.swipe;

import com.elvodex.util.AppPreferences;

public final class SwipeMembersInjector {
    private final vt.g_2<AppPreferences> prefsProvider;

    private SwipeMembersInjector(vt.g_2<AppPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    /**
     * prefs is the com.elvodex.util AppPreferences, and it is stored without any checks.
     */
    public static void injectPrefs(Swipe instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}

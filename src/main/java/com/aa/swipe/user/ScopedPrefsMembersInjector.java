/*
 * Static setters write a MemberBalanceManager, a CoroutineScopeProvider, an AppPreferences and a
 * SessionStore straight into a BoostProfileDialogFragment. They do not read the four providers
 * held by the private constructor.
 */
package com.aa.swipe.user;

import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;

import javax.inject.Provider;

/**
 * AppPreferences here is the com.elvodex.util type, the same one BaseActivityMembersInjector uses
 * for prefs and not its appConfiguration type. The setters write BoostProfileDialogFragment fields
 * directly, so those fields need package access.
 */
public final class ScopedPrefsMembersInjector {

    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<CoroutineScopeProvider> scopeProvider;
    /**
     * AppPreferences resolves through the import to com.aa.swipe.util.AppPreferences. That is a
     * third class of that simple name, beside the com.app.swipe.main and com.elvodex.util ones
     * used in this package.
     */
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<SessionStore> userIdProvider;


    private ScopedPrefsMembersInjector(
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<CoroutineScopeProvider> scopeProvider,
            Provider<AppPreferences> prefsProvider,
            Provider<SessionStore> userIdProvider) {
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.prefsProvider = prefsProvider;
        this.userIdProvider = userIdProvider;
    }

    public static void injectMemberManager(BoostProfileDialogFragment instance, MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * The fragment's prefs field must accept com.aa.swipe.util.AppPreferences; changing the import
     * changes this parameter's type too.
     */
    public static void injectPrefs(BoostProfileDialogFragment instance,
            AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectScope(BoostProfileDialogFragment instance, CoroutineScopeProvider scope) {
        instance.scope = scope;
    }

    /**
     * Stores the SessionStore in the fragment field named userIdProvider.
     */
    public static void injectUserId(BoostProfileDialogFragment instance, SessionStore userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}

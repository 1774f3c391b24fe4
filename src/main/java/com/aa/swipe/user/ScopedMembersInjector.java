/*
 * Static setters place a MemberBalanceManager, a CoroutineScopeProvider and a SessionStore
 * directly into a BoostSummaryDialogFragment. None of them uses the three providers the private
 * constructor stores.
 */
package com.aa.swipe.user;

import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;

import javax.inject.Provider;

public final class ScopedMembersInjector {

    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<CoroutineScopeProvider> scopeProvider;
    private final Provider<SessionStore> userIdProvider;


    private ScopedMembersInjector(
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<CoroutineScopeProvider> scopeProvider,
            Provider<SessionStore> userIdProvider
    ) {
        this.memberManagerProvider = memberManagerProvider;
        this.scopeProvider = scopeProvider;
        this.userIdProvider = userIdProvider;
    }

    public static void injectMemberManager(BoostSummaryDialogFragment instance, MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Writes the field named scope; each setter overwrites without checks, so a null argument is
     * stored as null.
     */
    public static void injectScope(BoostSummaryDialogFragment instance, CoroutineScopeProvider scope) {
        instance.scope = scope;
    }

    /**
     * The SessionStore lands in the fragment field called userIdProvider.
     */
    public static void injectUserId(BoostSummaryDialogFragment instance, SessionStore userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}

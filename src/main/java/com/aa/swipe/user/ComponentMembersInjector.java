/*
 * Static setters put a MemberBalanceManager and a SessionStore straight into a
 * BoostActiveDialogFragment's fields. They never read the stored providers, and the fragment
 * fields must be reachable from this package.
 */
package com.aa.swipe.user;

import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;

import javax.inject.Provider;

public final class ComponentMembersInjector {

    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<SessionStore> userIdProvider;


    private ComponentMembersInjector(
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<SessionStore> userIdProvider
    ) {
        this.memberManagerProvider = memberManagerProvider;
        this.userIdProvider = userIdProvider;
    }

    public static void injectMemberManager(BoostActiveDialogFragment instance, MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * The SessionStore goes into the field named userIdProvider.
     */
    public static void injectUserId(BoostActiveDialogFragment instance, SessionStore userIdProvider) {
        instance.userIdProvider = userIdProvider;
    }
}

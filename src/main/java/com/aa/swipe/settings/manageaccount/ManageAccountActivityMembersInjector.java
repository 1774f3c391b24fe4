/*
 * Stores fourteen dagger.internal.Provider handles for the members of ManageAccountActivity and
 * exposes one static setter. The constructor is private and only copies each argument into its
 * final field, in the same order it receives them. injectAccountDeletionDialog differs from the
 * stored fields: it takes a javax.inject.Provider and assigns the provider itself to the activity,
 * so the activity obtains a dialog only when it calls get on it.
 */
package com.aa.swipe.settings.manageaccount;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionDialog;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class ManageAccountActivityMembersInjector {
    /**
     * Stored as a provider so the session manager is not resolved when this object is constructed.
     */
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<RtnManager> rtnManagerProvider;

    /**
     * Typed MemberBalanceManager although the field name says member manager.
     */
    private final Provider<MemberBalanceManager> memberManagerProvider;

    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * Holds a CoroutineScopeProvider, wrapped again in a Provider.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<NotificationClient> notifyClientProvider;

    /**
     * Typed SessionStore; the name does not match the provided type.
     */
    private final Provider<SessionStore> userIdProvider;

    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Kept as a dagger.internal.Provider here, while the setter below accepts a
     * javax.inject.Provider for the same dialog.
     */
    private final Provider<AccountDeletionDialog> accountDeletionDialogProvider;

    /**
     * Every parameter has a different type argument, so passing two providers in the wrong order
     * fails to compile rather than crossing dependencies.
     */
    private ManageAccountActivityMembersInjector(
            Provider<SessionManager> sessionManagerProvider,
            Provider<RtnManager> rtnManagerProvider,
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            Provider<ConsentPartnerDao> consentPartnerDaoProvider,
            Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            Provider<CoroutineScopeProvider> scopeManagerProvider,
            Provider<NotificationClient> notifyClientProvider,
            Provider<SessionStore> userIdProvider,
            Provider<AffinityProfileRepo> affinityProfileRepoProvider,
            Provider<EventTrackingManager> eventTrackingManagerProvider,
            Provider<AccountDeletionDialog> accountDeletionDialogProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.offensivePhrasesManagerProvider = offensivePhrasesManagerProvider;
        this.consentCategoryDaoProvider = consentCategoryDaoProvider;
        this.consentPartnerDaoProvider = consentPartnerDaoProvider;
        this.consentPartnerMetadataDaoProvider = consentPartnerMetadataDaoProvider;
        this.navMenuOptionUpdateDispatcherProvider = navMenuOptionUpdateDispatcherProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyClientProvider = notifyClientProvider;
        this.userIdProvider = userIdProvider;
        this.affinityProfileRepoProvider = affinityProfileRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.accountDeletionDialogProvider = accountDeletionDialogProvider;
    }

    /**
     * Assigns the Provider, not a dialog, so no dialog is created here; the activity's
     * accountDeletionDialog field must be typed to accept a javax.inject.Provider. A null argument
     * leaves the field null.
     */
    public static void injectAccountDeletionDialog(ManageAccountActivity instance,
            javax.inject.Provider<AccountDeletionDialog> accountDeletionDialog) {
        instance.accountDeletionDialog = accountDeletionDialog;
    }
}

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

import vt.g_2;

/**
 * Holds one provider per dependency listed for ManageAccountActivity. The constructor is private,
 * so instances can only be made from inside this class.
 */
public final class ManageAccountActivityMembersInjector {
    private final g_2<SessionManager> sessionManagerProvider;

    private final g_2<RtnManager> rtnManagerProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

    private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

    private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

    private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

    private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<NotificationClient> notifyClientProvider;

    private final g_2<SessionStore> userIdProvider;

    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<AccountDeletionDialog> accountDeletionDialogProvider;

    /**
     * Each argument is stored as given, with no null check. Every parameter has a different type
     * argument, so a swapped pair fails to compile.
     */
    private ManageAccountActivityMembersInjector(
            g_2<SessionManager> sessionManagerProvider,
            g_2<RtnManager> rtnManagerProvider,
            g_2<MemberBalanceManager> memberManagerProvider,
            g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            g_2<ConsentCategoryDao> consentCategoryDaoProvider,
            g_2<ConsentPartnerDao> consentPartnerDaoProvider,
            g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            g_2<CoroutineScopeProvider> scopeManagerProvider,
            g_2<NotificationClient> notifyClientProvider,
            g_2<SessionStore> userIdProvider,
            g_2<AffinityProfileRepo> affinityProfileRepoProvider,
            g_2<EventTrackingManager> eventTrackingManagerProvider,
            g_2<AccountDeletionDialog> accountDeletionDialogProvider) {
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
     * Only the dialog has a static setter in this class, so the activity's other fields are not
     * set here. The wrapper is assigned as given, and no dialog is built during injection.
     */
    public static void injectAccountDeletionDialog(ManageAccountActivity instance,
            au.a_2<AccountDeletionDialog> accountDeletionDialog) {
        // This overwrites any earlier value. The activity field must be visible from this package
        // for the assignment to compile.
        instance.accountDeletionDialog = accountDeletionDialog;
    }
}

package com.aa.swipe.prompts.voice.record_prompt_answer.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.g_2;

/**
 * Keeps one provider for each dependency of RecordPromptAnswerActivity. The constructor is
 * private, so code outside this class can only use the static injectors.
 */
public final class RecordPromptAnswerMembersInjector {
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
    /**
     * This provider yields a SessionStore.
     */
    private final g_2<SessionStore> userIdProvider;
    private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;
    private final g_2<EventTrackingManager> eventTrackingManagerProvider;
    private final g_2<AppPreferences> prefsProvider;

    /**
     * Every provider has a distinct type argument. Passing two in the wrong order fails to compile
     * instead of silently mixing dependencies. New dependencies need a field, a parameter and an
     * assignment, all kept in the same order.
     */
    private RecordPromptAnswerMembersInjector(g_2<SessionManager> sessionManagerProvider, g_2<RtnManager> rtnManagerProvider,
            g_2<MemberBalanceManager> memberManagerProvider,
            g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            g_2<ConsentCategoryDao> consentCategoryDaoProvider,
            g_2<ConsentPartnerDao> consentPartnerDaoProvider, g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider, g_2<CoroutineScopeProvider> scopeManagerProvider,
            g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
            g_2<AffinityProfileRepo> affinityProfileRepoProvider,
            g_2<EventTrackingManager> eventTrackingManagerProvider, g_2<AppPreferences> prefsProvider) {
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
        this.prefsProvider = prefsProvider;
    }

    /**
     * Writes the field directly with no null check, so a null instance leaves prefs null. The
     * field must stay visible from this package for this to compile.
     */
    public static void injectPrefs(RecordPromptAnswerActivity activity, AppPreferences instance) {
        activity.prefs = instance;
    }
}

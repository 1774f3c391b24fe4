/*
 * Holds one Provider per dependency type that RecordPromptAnswerActivity's injection draws on, and
 * offers a static setter for the activity's prefs field. The constructor only stores the providers
 * it receives, and because it is private, instances can be made only from inside this class.
 * injectPrefs needs no instance: the caller passes the AppPreferences object, which is written
 * straight into the activity.
 */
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
import com.aa.swipe.util.AppPreferences;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class RecordPromptAnswerMembersInjector {
    /**
     * Every provider field is final and assigned exactly once, in the constructor; a Provider
     * hands out an instance of its type argument when asked.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    /**
     * These three providers cover the consent data access objects for categories, partners and
     * partner metadata.
     */
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    /**
     * The name scopeManagerProvider goes with type CoroutineScopeProvider, the same pairing the
     * service injectors under the push package use.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<NotificationClient> notifyClientProvider;
    /**
     * The name userIdProvider goes with type SessionStore, the same pairing
     * WritePromptAnswerFragmentMembersInjector uses.
     */
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    /**
     * prefsProvider is the only provider here whose type also has a static setter in this class.
     */
    private final Provider<AppPreferences> prefsProvider;

    /**
     * Each argument is stored unchanged in the field of the same name, with no null check, so a
     * null provider is only noticed once something asks it for a value.
     */
    private RecordPromptAnswerMembersInjector(Provider<SessionManager> sessionManagerProvider, Provider<RtnManager> rtnManagerProvider,
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            Provider<ConsentPartnerDao> consentPartnerDaoProvider, Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider, Provider<CoroutineScopeProvider> scopeManagerProvider,
            Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
            Provider<AffinityProfileRepo> affinityProfileRepoProvider,
            Provider<EventTrackingManager> eventTrackingManagerProvider, Provider<AppPreferences> prefsProvider) {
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
     * Writes the given AppPreferences into the activity's prefs field, replacing any earlier
     * value. It does not consult prefsProvider, so the caller decides which instance is used, and
     * a null argument is stored as is.
     */
    public static void injectPrefs(RecordPromptAnswerActivity activity, AppPreferences instance) {
        activity.prefs = instance;
    }
}

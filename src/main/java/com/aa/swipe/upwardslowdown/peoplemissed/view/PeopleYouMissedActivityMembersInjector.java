/*
 * Holds providers for PeopleYouMissedActivity's dependencies and offers static setters that assign
 * four of them straight onto an activity's fields. The private constructor only stores the
 * seventeen providers. The setters need no instance of this class, take the value as an argument
 * and never call a provider. Because each setter writes the field directly, the matching
 * PeopleYouMissedActivity fields must stay visible to this package, or this class stops compiling.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.realtime.RtnManager;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;
import app.notes.NoteManager;

import javax.inject.Provider;

public final class PeopleYouMissedActivityMembersInjector {
    /**
     * The first thirteen providers, from the session manager through event tracking, have no
     * matching setter in this class. Only the image loader, match launcher, app preferences and
     * note manager providers pair with one.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<NotificationClient> notifyClientProvider;
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ItsAMatchLauncher> matchScreenRouterProvider;
    /**
     * AppPreferences here is the com.app.swipe.main type from the imports; this package's
     * neighbours also use com.elvodex.util and com.aa.swipe.util classes of the same simple name.
     */
    private final Provider<AppPreferences> appConfigurationProvider;
    private final Provider<NoteManager> notesHelperProvider;

    /**
     * Every parameter has a distinct Provider type, so a call that passes them out of order fails
     * to compile rather than filling the wrong field.
     */
    private PeopleYouMissedActivityMembersInjector(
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
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ItsAMatchLauncher> matchScreenRouterProvider,
            Provider<AppPreferences> appConfigurationProvider,
            Provider<NoteManager> notesHelperProvider) {
        // Each assignment copies only the reference; no provider is called here, so no dependency
        // is created when this object is built.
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
        this.imageLoaderProvider = imageLoaderProvider;
        this.matchScreenRouterProvider = matchScreenRouterProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.notesHelperProvider = notesHelperProvider;
    }

    /**
     * Assigns the given AppPreferences without a null check, so passing null leaves the activity
     * field null.
     */
    public static void injectAppConfiguration(PeopleYouMissedActivity instance, AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Overwrites any image loader already set; calling it twice keeps only the last value.
     */
    public static void injectImageLoader(PeopleYouMissedActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Sets the field named matchScreenRouter from an ItsAMatchLauncher argument, so that field's
     * declared type must accept this class.
     */
    public static void injectMatchScreenRouter(PeopleYouMissedActivity instance,
            ItsAMatchLauncher matchScreenRouter) {
        instance.matchScreenRouter = matchScreenRouter;
    }

    /**
     * Stores the NoteManager in the notesHelper field; like the other setters, it returns nothing
     * and does no checks.
     */
    public static void injectNotesHelper(PeopleYouMissedActivity instance, NoteManager notesHelper) {
        instance.notesHelper = notesHelper;
    }
}

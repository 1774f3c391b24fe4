package com.aa.swipe.sticker.details.view;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;
import app.notes.NoteManager;
import featureflags.PhoenixFeatureProvider;
import vt.g_2;

/**
 * Keeps eighteen providers, while the static setters below write straight into an activity's
 * fields and need no instance of this class.
 */
public final class StickerDetailsMembersInjector {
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
    private final g_2<ImageLoader> imageLoaderProvider;
    private final g_2<ItsAMatchLauncher> matchScreenRouterProvider;
    private final g_2<AppPreferences> appConfigurationProvider;
    private final g_2<NoteManager> notesHelperProvider;
    /**
     * Shares its name with the activity field that setPhoenixFeature writes, but the two are
     * separate fields.
     */
    private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

    /**
     * Private, so only code inside this class can create an instance. Each provider is stored in
     * the field of the same name.
     */
    private StickerDetailsMembersInjector(g_2<SessionManager> sessionManagerProvider,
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
            g_2<ImageLoader> imageLoaderProvider,
            g_2<ItsAMatchLauncher> matchScreenRouterProvider,
            g_2<AppPreferences> appConfigurationProvider,
            g_2<NoteManager> notesHelperProvider,
            g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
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
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Each setter assigns one field of the given activity with no null check, so null is stored as
     * given and a second call overwrites the first. The fields must stay visible to this package.
     */
    public static void setAppConfiguration(StickerDetailsActivity instance,
            AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void setImageLoader(StickerDetailsActivity instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setMatchScreenRouter(StickerDetailsActivity instance,
            ItsAMatchLauncher matchScreenRouter) {
        instance.matchScreenRouter = matchScreenRouter;
    }

    public static void setNotesHelper(StickerDetailsActivity instance,
            NoteManager notesHelper) {
        instance.notesHelper = notesHelper;
    }

    /**
     * The parameter is phoenixFeature but the field written is phoenixFeatureProvider; renaming
     * either side must keep this pairing.
     */
    public static void setPhoenixFeature(StickerDetailsActivity instance,
            PhoenixFeatureProvider phoenixFeature) {
        instance.phoenixFeatureProvider = phoenixFeature;
    }
}

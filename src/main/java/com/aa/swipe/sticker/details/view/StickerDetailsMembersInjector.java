/*
 * Holds one Dagger Provider for each of eighteen dependencies and offers static setters that write
 * single fields of a StickerDetailsActivity. Instances can only be built through the private
 * constructor, which stores every provider unchanged. The setters need no instance of this class
 * and take the value directly, so a caller can fill the activity's fields one at a time, in any
 * order.
 */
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
import app.featureflags.PhoenixFeatureProvider;
import dagger.internal.Provider;

public final class StickerDetailsMembersInjector {
    /**
     * The eighteen provider fields are final and are set only in the constructor; a Provider
     * returns its value only when get is called, so none of these dependencies is resolved just by
     * storing it.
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
    /**
     * Despite its name, this field holds a provider of SessionStore.
     */
    private final Provider<SessionStore> userIdProvider;
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ItsAMatchLauncher> matchScreenRouterProvider;
    private final Provider<AppPreferences> appConfigurationProvider;
    private final Provider<NoteManager> notesHelperProvider;
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    /**
     * Each parameter has a different type argument, so passing two providers in the wrong order
     * fails to compile instead of silently swapping dependencies.
     */
    private StickerDetailsMembersInjector(Provider<SessionManager> sessionManagerProvider,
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
            Provider<NoteManager> notesHelperProvider,
            Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
        // Each assignment copies the matching parameter; no argument is checked, so a null
        // provider is stored as null.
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
     * Writes the appConfiguration field directly, with no null check, replacing any earlier value;
     * the field must be visible from this package for the assignment to compile.
     */
    public static void setAppConfiguration(StickerDetailsActivity instance,
            AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * Assigns imageLoader directly; calling it again simply overwrites the previous loader.
     */
    public static void setImageLoader(StickerDetailsActivity instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Stores the ItsAMatchLauncher in the activity's matchScreenRouter field, with no check and no
     * copy.
     */
    public static void setMatchScreenRouter(StickerDetailsActivity instance,
            ItsAMatchLauncher matchScreenRouter) {
        instance.matchScreenRouter = matchScreenRouter;
    }

    /**
     * Stores the NoteManager in the activity's notesHelper field.
     */
    public static void setNotesHelper(StickerDetailsActivity instance,
            NoteManager notesHelper) {
        instance.notesHelper = notesHelper;
    }

    /**
     * The parameter is named phoenixFeature, but the value lands in the activity field
     * phoenixFeatureProvider.
     */
    public static void setPhoenixFeature(StickerDetailsActivity instance,
            PhoenixFeatureProvider phoenixFeature) {
        instance.phoenixFeatureProvider = phoenixFeature;
    }
}

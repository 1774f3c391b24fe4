/*
 * Fills MainActivity's dependency fields through static setters, each assigning its argument to
 * one field on the activity passed in. Each setter reaches into MainActivity directly, so the
 * target fields must stay non-final and visible from this package, and renaming one means editing
 * its setter. Every setter writes a different field, so they can run in any order and none undoes
 * another. An instance only keeps one Dagger provider per dependency, and the private constructor
 * captures them once.
 */
package com.app.swipe.main;

import com.app.swipe.boost.domain.BoostPromoPolicy;
import com.app.swipe.boost.domain.RiveBoostChecker;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker;
import com.aa.swipe.billing.client.PurchaseClient;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade;
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker;
import com.aa.swipe.interstitial.InterstitialManager;
import com.aa.swipe.nav.config.NavConfigSource;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.evvetra.home.domain.HomeStateHolder;
import com.aa.swipe.v3.drameren.data.DramerenModeRepository;
import com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase;
import com.aa.swipe.v3.discovery.domain.facade.CoverageController;
import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker;
import com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler;
import com.elvodex.network.id.SessionStore;
import com.elvodex.streaks.facade.StreakFacade;
import com.aa.swipe.util.AppPreferences;
import com.elvodex.util.FeatureFlagHelper;
import app.coroutine.scope.CoroutineScopeProvider;
import app.welveto.AppLaunchTracker;
import app.welveto.ScreenRenderTracker;
import app.polling.PollingEnabler;
import app.polling.PollingStatusReader;
import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;
import app.featureflags.TabLabels;

import dagger.internal.Provider;

/**
 * Holds one Provider per MainActivity dependency and offers static setters that write each value
 * straight into a MainActivity field. The setters keep no state and check nothing. A null argument
 * is stored as is, and a second call overwrites the first.
 */
public final class MainActivityMembersInjector {

    /**
     * Final like every provider field here: it is assigned once in the constructor and never
     * replaced, so an instance keeps the providers it was built with.
     */
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<RtnManager> rtnManagerProvider;
    /**
     * MemberBalanceManager and AppConfiguration carry no import, so Java resolves them in this
     * class's own package, com.app.swipe.main.
     */
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;
    private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;
    private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;
    private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;
    private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

    /**
     * Its get() yields a CoroutineScopeProvider object, a second layer of indirection on top of
     * the Dagger Provider.
     */
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<NotificationClient> notifyClientProvider;
    /**
     * Holds a SessionStore provider whatever its name suggests, so match constructor arguments by
     * position and type, not by parameter name.
     */
    private final Provider<SessionStore> userIdProvider;
    /**
     * One of two AffinityProfileRepo providers; the other is profileRepoProvider. Their types are
     * equal, so swapping them among the constructor arguments would still compile, and only
     * argument position tells them apart.
     */
    private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    /**
     * Wraps PhoenixFeatureProvider in a Dagger Provider, while the MainActivity field of the same
     * name holds the unwrapped object written by setPhoenixFeature.
     */
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;
    private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;
    private final Provider<DramerenModeRepository> dramerenModeRepositoryProvider;
    private final Provider<StreakFacade> streaksFacadeProvider;

    // UseCases
    private final Provider<InterstitialEligibilityChecker> shouldShowPhoenixIntroUseCaseProvider;
    /**
     * This field and the ones just before and after it have three distinct types, so a provider
     * handed to the wrong slot fails at compile time.
     */
    private final Provider<ShouldShowDramerenEntryUseCase> shouldShowDramerenInterstitialUseCaseProvider;
    private final Provider<NotificationPermissionHandler> shouldShowOptInPushUseCaseProvider;

    private final Provider<AppPreferences> prefsProvider;
    /**
     * Typed InterstitialManager despite the helper name; setDetermineInterstitialHelper takes the
     * same type.
     */
    private final Provider<InterstitialManager> determineInterstitialHelperProvider;
    private final Provider<BoostPromoPolicy> isPeakTimeInterstitialEligibleProvider;
    private final Provider<CoverageController> legacyInterstitialCoverageFacadeProvider;
    /**
     * A Provider of NavConfigSource, while MainActivity's navConfigProvider field, though it
     * shares the name, holds a NavConfigSource directly, as setNavConfig shows.
     */
    private final Provider<NavConfigSource> navConfigProvider;
    private final Provider<AppConfiguration> appConfigurationProvider;
    private final Provider<PurchaseClient> billingClientProvider;
    /**
     * Second AffinityProfileRepo provider; setProfileRepo fills MainActivity.profileRepo with a
     * repo of this type.
     */
    private final Provider<AffinityProfileRepo> profileRepoProvider;
    /**
     * This field and the next hold different types, PollingEnabler and PollingStatusReader, so the
     * compiler keeps their values apart even though the names differ only in a prefix.
     */
    private final Provider<PollingEnabler> setDramerenModeWarningDrawerPendingUseCaseProvider;
    private final Provider<PollingStatusReader> isDramerenModeWarningDrawerPendingUseCaseProvider;
    /**
     * A Dagger Provider around an AffinityCountsProvider; setAffinityCountsProvider stores the
     * inner object on MainActivity under the same name, so the two layers are easy to confuse.
     */
    private final Provider<AffinityCountsProvider> affinityCountsProvider;
    private final Provider<UserSettingsManager> userSettingsManagerProvider;
    private final Provider<FeatureFlagHelper> featureFlagHelperProvider;
    /**
     * Named after MainActivity's evveTraActivity field, yet its type is HomeStateHolder.
     */
    private final Provider<HomeStateHolder> evveTraActivityProvider;

    /**
     * This field and the next two hold tracker types, AppLaunchTracker, ScreenRenderTracker and
     * Day7ActiveUserTracker, each of which has its own setter below.
     */
    private final Provider<AppLaunchTracker> welveToRecorderProvider;
    private final Provider<ScreenRenderTracker> navRenderTraceRecorderProvider;
    private final Provider<Day7ActiveUserTracker> day7ActiveUserTrackerProvider;

    private final Provider<EarlyEngagementFacade> earlyEngagementFacadeProvider;

    private final Provider<FcmRegistrationWorker> registerFcmTokenUseCaseProvider;
    private final Provider<RiveBoostChecker> isRiveBoostEnabledProvider;

    /**
     * Private, and it only copies its arguments into fields without checking any of them.
     * Parameters follow the field order one to one. Argument position alone decides which provider
     * lands where, which matters most for the two AffinityProfileRepo parameters.
     */
    private MainActivityMembersInjector(
            final Provider<SessionManager> sessionManagerProvider,
            final Provider<RtnManager> rtnManagerProvider,
            final Provider<MemberBalanceManager> memberManagerProvider,
            final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
            final Provider<ConsentCategoryDao> consentCategoryDaoProvider,
            final Provider<ConsentPartnerDao> consentPartnerDaoProvider,
            final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
            final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
            final Provider<CoroutineScopeProvider> scopeManagerProvider,
            final Provider<NotificationClient> notifyClientProvider,
            final Provider<SessionStore> userIdProvider,
            final Provider<AffinityProfileRepo> affinityProfileRepoProvider,
            final Provider<EventTrackingManager> eventTrackingManagerProvider,
            final Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
            final Provider<DramerenFeatureProvider> dramerenFeatureProvider,
            final Provider<DramerenModeRepository> dramerenModeRepositoryProvider,
            final Provider<StreakFacade> streaksFacadeProvider,
            final Provider<InterstitialEligibilityChecker> shouldShowPhoenixIntroUseCaseProvider,
            final Provider<ShouldShowDramerenEntryUseCase> shouldShowDramerenInterstitialUseCaseProvider,
            final Provider<NotificationPermissionHandler> shouldShowOptInPushUseCaseProvider,
            final Provider<AppPreferences> prefsProvider,
            final Provider<InterstitialManager> determineInterstitialHelperProvider,
            final Provider<BoostPromoPolicy> isPeakTimeInterstitialEligibleProvider,
            final Provider<CoverageController> legacyInterstitialCoverageFacadeProvider,
            final Provider<NavConfigSource> navConfigProvider,
            final Provider<AppConfiguration> appConfigurationProvider,
            final Provider<PurchaseClient> billingClientProvider,
            final Provider<AffinityProfileRepo> profileRepoProvider,
            final Provider<PollingEnabler> setDramerenModeWarningDrawerPendingUseCaseProvider,
            final Provider<PollingStatusReader> isDramerenModeWarningDrawerPendingUseCaseProvider,
            final Provider<AffinityCountsProvider> affinityCountsProvider,
            final Provider<UserSettingsManager> userSettingsManagerProvider,
            final Provider<FeatureFlagHelper> featureFlagHelperProvider,
            final Provider<HomeStateHolder> evveTraActivityProvider,
            final Provider<AppLaunchTracker> welveToRecorderProvider,
            final Provider<ScreenRenderTracker> navRenderTraceRecorderProvider,
            final Provider<Day7ActiveUserTracker> day7ActiveUserTrackerProvider,
            final Provider<EarlyEngagementFacade> earlyEngagementFacadeProvider,
            final Provider<FcmRegistrationWorker> registerFcmTokenUseCaseProvider,
            final Provider<RiveBoostChecker> isRiveBoostEnabledProvider) {
        // These assignments mirror the parameter order. When adding a dependency, add the field,
        // the parameter and this line together, since Java rejects the class if any final field
        // stays unassigned.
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
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.dramerenFeatureProvider = dramerenFeatureProvider;
        this.dramerenModeRepositoryProvider = dramerenModeRepositoryProvider;
        this.streaksFacadeProvider = streaksFacadeProvider;
        this.shouldShowPhoenixIntroUseCaseProvider = shouldShowPhoenixIntroUseCaseProvider;
        this.shouldShowDramerenInterstitialUseCaseProvider = shouldShowDramerenInterstitialUseCaseProvider;
        this.shouldShowOptInPushUseCaseProvider = shouldShowOptInPushUseCaseProvider;
        this.prefsProvider = prefsProvider;
        this.determineInterstitialHelperProvider = determineInterstitialHelperProvider;
        this.isPeakTimeInterstitialEligibleProvider = isPeakTimeInterstitialEligibleProvider;
        this.legacyInterstitialCoverageFacadeProvider = legacyInterstitialCoverageFacadeProvider;
        this.navConfigProvider = navConfigProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.billingClientProvider = billingClientProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.setDramerenModeWarningDrawerPendingUseCaseProvider =
                setDramerenModeWarningDrawerPendingUseCaseProvider;
        this.isDramerenModeWarningDrawerPendingUseCaseProvider =
                isDramerenModeWarningDrawerPendingUseCaseProvider;
        this.affinityCountsProvider = affinityCountsProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
        this.featureFlagHelperProvider = featureFlagHelperProvider;
        this.evveTraActivityProvider = evveTraActivityProvider;
        this.welveToRecorderProvider = welveToRecorderProvider;
        this.navRenderTraceRecorderProvider = navRenderTraceRecorderProvider;
        this.day7ActiveUserTrackerProvider = day7ActiveUserTrackerProvider;
        this.earlyEngagementFacadeProvider = earlyEngagementFacadeProvider;
        this.registerFcmTokenUseCaseProvider = registerFcmTokenUseCaseProvider;
        this.isRiveBoostEnabledProvider = isRiveBoostEnabledProvider;
    }

    /**
     * Static, so it needs no injector instance. A null instance throws NullPointerException at the
     * field write, before anything is stored.
     */
    public static void setUserSettingsManager(
        MainActivity instance,
        UserSettingsManager userSettingsManager
        ) {
        instance.userSettingsManager = userSettingsManager;
    }

    /**
     * Stores the AffinityCountsProvider object itself, not a Dagger Provider, into MainActivity's
     * same-named field.
     */
    public static void setAffinityCountsProvider(
        MainActivity instance,
        AffinityCountsProvider affinityCountsProvider) {
        instance.affinityCountsProvider = affinityCountsProvider;
    }

    /**
     * AppConfiguration is this package's own type, so MainActivity.appConfiguration must accept
     * that type for the write to compile.
     */
    public static void setAppConfiguration(
        MainActivity instance,
        AppConfiguration appConfiguration
        ) {
        instance.appConfiguration = appConfiguration;
    }

    /**
     * The setter and field are named billingClient while the type is PurchaseClient, so the
     * MainActivity field must accept a PurchaseClient.
     */
    public static void setBillingClient(
        MainActivity instance,
        PurchaseClient billingClient
    ) {
        instance.billingClient = billingClient;
    }

    /**
     * MainActivity.dramerenFeatureProvider receives the feature provider object directly, with no
     * Dagger wrapper around it.
     */
    public static void setDramerenFeatureProvider(
        MainActivity instance,
        DramerenFeatureProvider dramerenFeatureProvider
    ) {
        instance.dramerenFeatureProvider = dramerenFeatureProvider;
    }


    /**
     * DramerenModeRepository has its own field, separate from the feature provider set just above,
     * so setting one never touches the other.
     */
    public static void setDramerenModeRepository(
        MainActivity instance,
        DramerenModeRepository dramerenModeRepository
    ) {
        instance.dramerenModeRepository = dramerenModeRepository;
    }

    public static void setDay7ActiveUserTracker(
        MainActivity instance,
        Day7ActiveUserTracker day7ActiveUserTracker
        ) {
        instance.day7ActiveUserTracker = day7ActiveUserTracker;
    }

    /**
     * Takes an InterstitialManager whatever the helper name says, matching
     * determineInterstitialHelperProvider's type.
     */
    public static void setDetermineInterstitialHelper(
        MainActivity instance,
        InterstitialManager determineInterstitialHelper
        ) {
        instance.determineInterstitialHelper = determineInterstitialHelper;

    }

    public static void setEarlyEngagementFacade(
        MainActivity instance,
        EarlyEngagementFacade earlyEngagementFacade
    ) {
        instance.earlyEngagementFacade = earlyEngagementFacade;
    }


    public static void setFeatureFlagHelper(
        MainActivity instance,
        FeatureFlagHelper featureFlagHelper
        ) {
        instance.featureFlagHelper = featureFlagHelper;
    }

    /**
     * Takes a PollingStatusReader, and its partner setSetDramerenModeWarningDrawerPendingUseCase
     * takes a PollingEnabler, so the two cannot be swapped without a compile error.
     */
    public static void setIsDramerenModeWarningDrawerPendingUseCase(
        MainActivity instance,
        PollingStatusReader isDramerenModeWarningDrawerPendingUseCase
    ) {
        instance.isDramerenModeWarningDrawerPendingUseCase =
            isDramerenModeWarningDrawerPendingUseCase;
    }

    /**
     * The field and setter names come from MainActivity and the parameter type is
     * BoostPromoPolicy, so renaming the MainActivity field means renaming it here too.
     */
    public static void setIsPeakTimeInterstitialEligible(
        MainActivity instance,
        BoostPromoPolicy isPeakTimeInterstitialEligible
        ) {
        instance.isPeakTimeInterstitialEligible = isPeakTimeInterstitialEligible;
    }

    public static void setIsRiveBoostEnabled(
        MainActivity instance,
        RiveBoostChecker isRiveBoostEnabled
        ) {
        instance.isRiveBoostEnabled = isRiveBoostEnabled;
    }

    /**
     * Fills the field that matches welveToRecorderProvider. Setters and provider fields pair up by
     * name, not by their place in this file.
     */
    public static void setWelveToRecorder(
        MainActivity instance,
        AppLaunchTracker welveToRecorder
        ) {
        instance.welveToRecorder = welveToRecorder;
    }

    public static void setLegacyInterstitialCoverageFacade(
        MainActivity instance,
        CoverageController legacyInterstitialCoverageFacade
        ) {
        instance.legacyInterstitialCoverageFacade = legacyInterstitialCoverageFacade;
    }

    /**
     * Its name drops the Provider suffix of the MainActivity field it writes, navConfigProvider,
     * so search by field name rather than setter name when tracing uses.
     */
    public static void setNavConfig(
        MainActivity instance,
        NavConfigSource navConfigProvider
    ) {
        instance.navConfigProvider = navConfigProvider;
    }

    public static void setNavRenderTraceRecorder(
        MainActivity instance,
        ScreenRenderTracker navRenderTraceRecorder
        ) {
        instance.navRenderTraceRecorder = navRenderTraceRecorder;
    }

    /**
     * The same naming gap as setNavConfig: setPhoenixFeature writes
     * MainActivity.phoenixFeatureProvider.
     */
    public static void setPhoenixFeature(
        MainActivity instance,
        PhoenixFeatureProvider phoenixFeatureProvider
    ) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * Stores AppPreferences under the short field name prefs, the counterpart of prefsProvider.
     */
    public static void setPrefs(
        MainActivity instance,
        AppPreferences prefs
    ) {
        instance.prefs = prefs;
    }

    public static void setProfileRepo(
        MainActivity instance,
        AffinityProfileRepo profileRepo
    ) {
        instance.profileRepo = profileRepo;
    }

    /**
     * An FcmRegistrationWorker goes into a field named as a use case, matching
     * registerFcmTokenUseCaseProvider's type.
     */
    public static void setRegisterFcmTokenUseCase(
        MainActivity instance,
        FcmRegistrationWorker registerFcmTokenUseCase
        ) {
        instance.registerFcmTokenUseCase = registerFcmTokenUseCase;

    }

    /**
     * Takes a PollingEnabler, the writing half of the pair whose reading half is set by
     * setIsDramerenModeWarningDrawerPendingUseCase.
     */
    public static void setSetDramerenModeWarningDrawerPendingUseCase(
        MainActivity instance,
        PollingEnabler setDramerenModeWarningDrawerPendingUseCase
    ) {
        instance.setDramerenModeWarningDrawerPendingUseCase =
            setDramerenModeWarningDrawerPendingUseCase;
    }

    /**
     * Takes a ShouldShowDramerenEntryUseCase. The three use-case setters here all take distinct
     * parameter types, so passing the wrong object fails at compile time.
     */
    public static void setShouldShowDramerenInterstitialUseCase(
        MainActivity instance,
        ShouldShowDramerenEntryUseCase shouldShowDramerenInterstitialUseCase
    ) {
        instance.shouldShowDramerenInterstitialUseCase =
            shouldShowDramerenInterstitialUseCase;
    }

    public static void setShouldShowOptInPushUseCase(
        MainActivity instance,
        NotificationPermissionHandler shouldShowOptInPushUseCase
        ) {
        instance.shouldShowOptInPushUseCase = shouldShowOptInPushUseCase;
    }

    /**
     * Takes an InterstitialEligibilityChecker, the type held by
     * shouldShowPhoenixIntroUseCaseProvider.
     */
    public static void setShouldShowPhoenixIntroUseCase(
        MainActivity instance,
        InterstitialEligibilityChecker shouldShowPhoenixIntroUseCase) {
        instance.shouldShowPhoenixIntroUseCase = shouldShowPhoenixIntroUseCase;
    }

    /**
     * A HomeStateHolder goes into evveTraActivity. The field name does not reflect its type, so
     * locate the field through this setter.
     */
    public static void setEvveTraActivity(
        MainActivity instance,
        HomeStateHolder evveTraActivity
        ) {
        instance.evveTraActivity = evveTraActivity;
    }

    /**
     * The nav items' bar views take the tab-label setting (NavMenuOption.inflate).
     */
    public static void setTabLabels(
        MainActivity instance,
        TabLabels tabLabels
        ) {
        // Same direct field write as the other setters, with TabLabels from app.featureflags as
        // the type.
        instance.tabLabels = tabLabels;
    }

    /**
     * Writes streaksFacade, whose type StreakFacade matches streaksFacadeProvider.
     */
    public static void setStreaksFacade(
        MainActivity instance,
        StreakFacade streaksFacade
        ) {
        instance.streaksFacade = streaksFacade;
    }
}

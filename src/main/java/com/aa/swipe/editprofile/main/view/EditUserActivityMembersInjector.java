package com.aa.swipe.editprofile.main.view;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.app.swipe.settings.SwipeSettingsMarkerTwo;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.g_2;

/**
 * Each static method assigns one field of EditUserActivity. Those fields must stay visible within
 * this package for the assignments to compile.
 */
public final class EditUserActivityMembersInjector {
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

  private final g_2<AppPreferences> appConfigurationProvider;

  private final g_2<TelmeLixFeatureGate> shouldUseBodeTelmeLixUseCaseProvider;

  private final g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  private final g_2<SwipeSettingsMarkerTwo> stopLiveSettingsOptionProvider;

  /**
   * Fields keep the constructor's parameter order. Every provider type is distinct, so a
   * mismatched argument is a compile error.
   */
  private EditUserActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider, g_2<MemberBalanceManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<AppPreferences> appConfigurationProvider,
      g_2<TelmeLixFeatureGate> shouldUseBodeTelmeLixUseCaseProvider,
      g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
      g_2<ImageLoader> imageLoaderProvider,
      g_2<SwipeSettingsMarkerTwo> stopLiveSettingsOptionProvider) {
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
    this.appConfigurationProvider = appConfigurationProvider;
    this.shouldUseBodeTelmeLixUseCaseProvider = shouldUseBodeTelmeLixUseCaseProvider;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stopLiveSettingsOptionProvider = stopLiveSettingsOptionProvider;
  }

  /**
   * Plain assignment with no null check. A null argument is stored as given and only fails later,
   * when the activity uses it.
   */
  public static void injectAppConfiguration(EditUserActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Overwrites any loader already set. Calling this after the activity has started replaces the
   * instance it holds.
   */
  public static void injectImageLoader(EditUserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The field keeps its name sensitiveDisclosureUseCase but holds a HelpCenterUrlProvider. Wire it
   * by type.
   */
  public static void injectSensitiveDisclosureUseCase(EditUserActivity instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }

  /**
   * The field named shouldUseBodeTelmeLixUseCase holds a TelmeLixFeatureGate and is set here
   * without any check.
   */
  public static void injectShouldUseBodeTelmeLixUseCase(EditUserActivity instance,
      TelmeLixFeatureGate shouldUseBodeTelmeLixUseCase) {
    instance.shouldUseBodeTelmeLixUseCase = shouldUseBodeTelmeLixUseCase;
  }

  /**
   * Any argument, including null, is accepted and ignored, so calling this never changes the
   * activity.
   */
  public static void injectStopLiveSettingsOption(EditUserActivity instance,
      SwipeSettingsMarkerTwo stopLiveSettingsOption) {
    // The activity has no field for this option, so nothing is assigned.
  }
}

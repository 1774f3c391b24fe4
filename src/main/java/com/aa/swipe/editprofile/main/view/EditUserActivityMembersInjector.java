/*
 * Keeps eighteen providers and offers static setters that write ready-made values into fields of
 * an EditUserActivity. Four of the five setters assign their argument straight to the matching
 * field. They do no null check and do not use the stored providers, so a null argument leaves the
 * field null and a second call replaces the first value. The providers are only stored by the
 * private constructor, and none of the methods here reads them. Setters can be called with any
 * instance and value the caller already has, in any order.
 */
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

import dagger.internal.Provider;

public final class EditUserActivityMembersInjector {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  /**
   * Holds a MemberBalanceManager provider; callers must supply that type, whatever the field name
   * suggests.
   */
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  /**
   * This consent DAO provider and the next two are only stored by the constructor.
   */
  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Holds a SessionStore provider; callers pass a SessionStore here, whatever the name suggests.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * Holds an AppPreferences provider, the same type that injectAppConfiguration writes into
   * appConfiguration.
   */
  private final Provider<AppPreferences> appConfigurationProvider;

  /**
   * Holds a TelmeLixFeatureGate provider, the type that injectShouldUseBodeTelmeLixUseCase
   * assigns.
   */
  private final Provider<TelmeLixFeatureGate> shouldUseBodeTelmeLixUseCaseProvider;

  /**
   * Holds a HelpCenterUrlProvider provider, the type that injectSensitiveDisclosureUseCase assigns
   * to sensitiveDisclosureUseCase.
   */
  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  /**
   * Holds the ImageLoader provider that matches the argument type of injectImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Holds a SwipeSettingsMarkerTwo provider, the type that injectStopLiveSettingsOption accepts.
   */
  private final Provider<SwipeSettingsMarkerTwo> stopLiveSettingsOptionProvider;

  /**
   * Private, and only copies each provider into the field of the same name, in parameter order. No
   * provider is read, so none of their values is created here.
   */
  private EditUserActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<MemberBalanceManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<TelmeLixFeatureGate> shouldUseBodeTelmeLixUseCaseProvider,
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SwipeSettingsMarkerTwo> stopLiveSettingsOptionProvider) {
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
   * Writes the field directly, so the activity must already exist; the value is stored as given,
   * including null.
   */
  public static void injectAppConfiguration(EditUserActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Uses the same direct assignment for imageLoader, so the last call wins and nothing is
   * validated.
   */
  public static void injectImageLoader(EditUserActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores a HelpCenterUrlProvider into the field named sensitiveDisclosureUseCase, unchanged and
   * unchecked.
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

  public static void injectStopLiveSettingsOption(EditUserActivity instance,
      SwipeSettingsMarkerTwo stopLiveSettingsOption) {
    // The activity has no field for this option, so nothing is assigned.
  }
}

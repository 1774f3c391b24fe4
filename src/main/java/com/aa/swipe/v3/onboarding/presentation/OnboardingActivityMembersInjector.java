package com.aa.swipe.v3.onboarding.presentation;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.coreg.BriravikLauncher;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.util.AppPreferences;

import app.telmelix.defaults.FeedConfig;
import app.coroutine.scope.CoroutineScopeProvider;
import app.support.email.SupportEmailBuilder;

import nv.x_2;

import vt.g_2;

/**
 * Holds one provider for each dependency passed in. The static setters write directly into
 * OnboardingActivity fields and need no instance of this class.
 */
public final class OnboardingActivityMembersInjector {
  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<RtnManager> rtnManagerProvider;

  private final g_2<MemberManager> memberManagerProvider;

  private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final g_2<CoroutineScopeProvider> scopeManagerProvider;

  private final g_2<NotificationClient> notifyClientProvider;

  /**
   * Named for a user ID but typed as SessionStore. The type is what gets supplied.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<AppConfiguration> appConfigurationProvider;

  private final g_2<SupportEmailBuilder> createContactCareEmailUseCaseProvider;

  private final g_2<AppPreferences> prefsProvider;

  /**
   * Typed as HelpCenterUrlProvider despite the name.
   */
  private final g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  /**
   * Typed as BriravikLauncher. The name does not match the type.
   */
  private final g_2<BriravikLauncher> mercuryBriravikV2CoordinatorProvider;

  private final g_2<x_2> authenticatedRetrofitProvider;

  private final g_2<FeedConfig> photoUploadConfigurationProvider;

  /**
   * Every parameter has a distinct type, so swapping two arguments fails to compile instead of
   * storing the wrong provider. The constructor is private, so it cannot be called with new
   * outside this class.
   */
  private OnboardingActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider, g_2<MemberManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<AppConfiguration> appConfigurationProvider,
      g_2<SupportEmailBuilder> createContactCareEmailUseCaseProvider,
      g_2<AppPreferences> prefsProvider,
      g_2<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
      g_2<BriravikLauncher> mercuryBriravikV2CoordinatorProvider,
      g_2<x_2> authenticatedRetrofitProvider,
      g_2<FeedConfig> photoUploadConfigurationProvider) {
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
    this.createContactCareEmailUseCaseProvider = createContactCareEmailUseCaseProvider;
    this.prefsProvider = prefsProvider;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
    this.mercuryBriravikV2CoordinatorProvider = mercuryBriravikV2CoordinatorProvider;
    this.authenticatedRetrofitProvider = authenticatedRetrofitProvider;
    this.photoUploadConfigurationProvider = photoUploadConfigurationProvider;
  }

  /**
   * Each setter assigns the value exactly as given, with no null check, and overwrites whatever
   * was set before. This compiles only while the target fields in OnboardingActivity are not
   * private.
   */
  public static void setAppConfiguration(OnboardingActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void setAuthenticatedRetrofit(OnboardingActivity instance,
      x_2 authenticatedRetrofit) {
    instance.authenticatedRetrofit = authenticatedRetrofit;
  }

  public static void setCreateContactCareEmailUseCase(OnboardingActivity instance,
      SupportEmailBuilder createContactCareEmailUseCase) {
    instance.createContactCareEmailUseCase = createContactCareEmailUseCase;
  }

  public static void setMercuryBriravikV2Coordinator(OnboardingActivity instance,
      BriravikLauncher mercuryBriravikV2Coordinator) {
    instance.mercuryBriravikV2Coordinator = mercuryBriravikV2Coordinator;
  }

  public static void setPhotoUploadConfiguration(OnboardingActivity instance,
      FeedConfig photoUploadConfiguration) {
    instance.photoUploadConfiguration = photoUploadConfiguration;
  }

  /**
   * Passing null leaves the activity with a null prefs field.
   */
  public static void setPrefs(OnboardingActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * The parameter type, HelpCenterUrlProvider, decides what is stored, not the field name.
   */
  public static void setSensitiveDisclosureUseCase(OnboardingActivity instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}

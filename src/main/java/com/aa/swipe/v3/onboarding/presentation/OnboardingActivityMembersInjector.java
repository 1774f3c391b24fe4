/*
 * Holds Provider references for twenty OnboardingActivity dependencies and offers static setters
 * that write values straight into the activity's fields. The constructor only stores the providers
 * and calls get() on none of them, so creating this object builds no dependency. Each setter takes
 * an activity instance and a value and assigns the matching field directly, with no null check, so
 * the activity sees exactly what was passed. Because these assignments are made from this package,
 * the target fields on OnboardingActivity must not be private; making one private breaks the
 * matching setter.
 */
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
import com.aa.swipe.util.AppPreferences;

import app.telmelix.defaults.FeedConfig;
import app.coroutine.scope.CoroutineScopeProvider;
import app.support.email.SupportEmailBuilder;

import retrofit2.Retrofit;

import dagger.internal.Provider;

public final class OnboardingActivityMembersInjector {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Typed as CoroutineScopeProvider; get() yields that provider object, the type behind the
   * scopeManager name.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Typed as SessionStore: get() yields the store object, not an id value.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Typed as SupportEmailBuilder, while the field and the matching activity field keep the
   * use-case name.
   */
  private final Provider<SupportEmailBuilder> createContactCareEmailUseCaseProvider;

  private final Provider<AppPreferences> prefsProvider;

  /**
   * Typed as HelpCenterUrlProvider; setSensitiveDisclosureUseCase writes a value of this type into
   * the activity field of the same name.
   */
  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  /**
   * Typed as BriravikLauncher. The name does not match the type.
   */
  private final Provider<BriravikLauncher> mercuryBriravikV2CoordinatorProvider;

  /**
   * Holds a plain Retrofit provider. Nothing in this class configures authentication; the name
   * matches the activity field set by setAuthenticatedRetrofit.
   */
  private final Provider<Retrofit> authenticatedRetrofitProvider;

  /**
   * Typed as FeedConfig; a value of this type reaches the activity's photoUploadConfiguration
   * field through setPhotoUploadConfiguration.
   */
  private final Provider<FeedConfig> photoUploadConfigurationProvider;

  /**
   * Parameter order matches field order. Each Provider has a distinct type argument, so passing
   * arguments out of order fails to compile rather than wiring the wrong dependency.
   */
  private OnboardingActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<MemberManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SupportEmailBuilder> createContactCareEmailUseCaseProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
      Provider<BriravikLauncher> mercuryBriravikV2CoordinatorProvider,
      Provider<Retrofit> authenticatedRetrofitProvider,
      Provider<FeedConfig> photoUploadConfigurationProvider) {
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
   * Assigns the field as given: a second call replaces the earlier value, and a null argument is
   * stored as null.
   */
  public static void setAppConfiguration(OnboardingActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The Retrofit instance is stored as passed; the activity receives the same object, with no
   * wrapping or setup here.
   */
  public static void setAuthenticatedRetrofit(OnboardingActivity instance,
      Retrofit authenticatedRetrofit) {
    instance.authenticatedRetrofit = authenticatedRetrofit;
  }

  public static void setCreateContactCareEmailUseCase(OnboardingActivity instance,
      SupportEmailBuilder createContactCareEmailUseCase) {
    instance.createContactCareEmailUseCase = createContactCareEmailUseCase;
  }

  /**
   * The activity field keeps the coordinator name while receiving a BriravikLauncher, so callers
   * must pass a launcher here.
   */
  public static void setMercuryBriravikV2Coordinator(OnboardingActivity instance,
      BriravikLauncher mercuryBriravikV2Coordinator) {
    instance.mercuryBriravikV2Coordinator = mercuryBriravikV2Coordinator;
  }

  public static void setPhotoUploadConfiguration(OnboardingActivity instance,
      FeedConfig photoUploadConfiguration) {
    instance.photoUploadConfiguration = photoUploadConfiguration;
  }

  /**
   * Direct reference assignment, so the activity shares the same AppPreferences object as the
   * caller.
   */
  public static void setPrefs(OnboardingActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void setSensitiveDisclosureUseCase(OnboardingActivity instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}

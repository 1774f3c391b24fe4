/*
 * Keeps one Provider for each of eighteen dependencies of SignInActivity and offers static methods
 * that each write one value into a matching SignInActivity field. Only the private constructor
 * fills the providers, in its fixed parameter order. The static inject methods take the value as
 * an argument and need no instance of this class. Each one overwrites its target field, null
 * included, and they can run in any order.
 */
package com.aa.swipe.auth.view;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.datacollection.TrackingComplianceManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.network.id.SessionStore;
import app.coroutine.scope.CoroutineScopeProvider;
import app.launch.AppConfigFactory;
import app.network.ApiRegistry;
import com.aa.swipe.main.abtest.AbTestManager;

import dagger.internal.Provider;

public final class SignInActivity_MembersInjector {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  /**
   * Supplies a MemberBalanceManager; the field name does not match the type, so go by the type
   * when wiring it.
   */
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Holds a Provider of CoroutineScopeProvider, filled from the ninth constructor parameter.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Despite its name this yields a SessionStore; it comes from the eleventh constructor parameter.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<TrackingComplianceManager> trackingComplianceManagerProvider;

  /**
   * Provides an AbTestManager, set from the fifteenth parameter.
   */
  private final Provider<AbTestManager> testManagerProvider;

  /**
   * Provides an AppConfigFactory from the sixteenth constructor parameter, though the field is
   * called networkConfigBuilderProvider.
   */
  private final Provider<AppConfigFactory> networkConfigBuilderProvider;

  /**
   * Provides an ApiRegistry from the seventeenth parameter, under the networkClient name.
   */
  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Private, so only this class can build instances. It only stores the providers, in parameter
   * order. Positional callers must keep the same order, because several parameters share the Provider
   * type and a swap would still compile.
   */
  private SignInActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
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
      Provider<TrackingComplianceManager> trackingComplianceManagerProvider,
      Provider<AbTestManager> testManagerProvider,
      Provider<AppConfigFactory> networkConfigBuilderProvider,
      Provider<ApiRegistry> networkClientProvider, Provider<ImageLoader> imageLoaderProvider) {
    // Each assignment copies its same-named parameter, so the order of these lines does not
    // matter; only the parameter order does.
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
    this.trackingComplianceManagerProvider = trackingComplianceManagerProvider;
    this.testManagerProvider = testManagerProvider;
    this.networkConfigBuilderProvider = networkConfigBuilderProvider;
    this.networkClientProvider = networkClientProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Assigns straight to SignInActivity.imageLoader, so that field cannot be private; a second call
   * replaces the first value.
   */
  public static void injectImageLoader(SignInActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Stores an ApiRegistry in the activity field named networkClient, overwriting any earlier
   * value.
   */
  public static void injectNetworkClient(SignInActivity instance, ApiRegistry networkClient) {
    instance.networkClient = networkClient;
  }

  /**
   * Writes an AppConfigFactory into the networkConfigBuilder field; no check is made on the
   * argument.
   */
  public static void injectNetworkConfigBuilder(SignInActivity instance,
      AppConfigFactory networkConfigBuilder) {
    instance.networkConfigBuilder = networkConfigBuilder;
  }

  /**
   * Sets testManager to the given AbTestManager without any check, so null is stored as given.
   */
  public static void injectTestManager(SignInActivity instance, AbTestManager testManager) {
    instance.testManager = testManager;
  }

  /**
   * Assigns the trackingComplianceManager field directly from its argument, like the other static
   * setters.
   */
  public static void injectTrackingComplianceManager(SignInActivity instance,
      TrackingComplianceManager trackingComplianceManager) {
    instance.trackingComplianceManager = trackingComplianceManager;
  }
}

/*
 * Member-injection helpers for BaseSwipeActivity: each of the thirteen static methods assigns one
 * dependency to the matching field of the given activity. The private constructor stores thirteen
 * providers, one per inject method. Every dependency here arrives as a ready instance, none as
 * Lazy or Provider, so each object already exists when it is injected. The methods assign fields
 * directly, so those fields must be visible from this package.
 */
package com.aa.swipe.core;

public final class ServiceMembersInjectorFactory {
  private final dagger.internal.Provider<com.aa.swipe.session.manager.SessionManager> sessionManagerProvider;

  private final dagger.internal.Provider<com.aa.swipe.realtime.RtnManager> rtnManagerProvider;

  private final dagger.internal.Provider<com.app.swipe.main.MemberBalanceManager> memberManagerProvider;

  private final dagger.internal.Provider<com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final dagger.internal.Provider<com.aa.swipe.consent.db.ConsentCategoryDao> consentCategoryDaoProvider;

  private final dagger.internal.Provider<com.aa.swipe.consent.db.ConsentPartnerDao> consentPartnerDaoProvider;

  private final dagger.internal.Provider<com.aa.swipe.consent.db.ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final dagger.internal.Provider<com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final dagger.internal.Provider<app.coroutine.scope.CoroutineScopeProvider> scopeManagerProvider;

  private final dagger.internal.Provider<com.aa.swipe.notify.NotificationClient> notifyClientProvider;

  private final dagger.internal.Provider<com.elvodex.network.id.SessionStore> userIdProvider;

  private final dagger.internal.Provider<com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo> affinityProfileRepoProvider;

  private final dagger.internal.Provider<com.aa.swipe.analytics.domain.EventTrackingManager> eventTrackingManagerProvider;

  private ServiceMembersInjectorFactory(
      dagger.internal.Provider<com.aa.swipe.session.manager.SessionManager> sessionManagerProvider,
      dagger.internal.Provider<com.aa.swipe.realtime.RtnManager> rtnManagerProvider,
      dagger.internal.Provider<com.app.swipe.main.MemberBalanceManager> memberManagerProvider,
      dagger.internal.Provider<com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager> offensivePhrasesManagerProvider,
      dagger.internal.Provider<com.aa.swipe.consent.db.ConsentCategoryDao> consentCategoryDaoProvider,
      dagger.internal.Provider<com.aa.swipe.consent.db.ConsentPartnerDao> consentPartnerDaoProvider,
      dagger.internal.Provider<com.aa.swipe.consent.db.ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      dagger.internal.Provider<com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      dagger.internal.Provider<app.coroutine.scope.CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<com.aa.swipe.notify.NotificationClient> notifyClientProvider,
      dagger.internal.Provider<com.elvodex.network.id.SessionStore> userIdProvider,
      dagger.internal.Provider<com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo> affinityProfileRepoProvider,
      dagger.internal.Provider<com.aa.swipe.analytics.domain.EventTrackingManager> eventTrackingManagerProvider) {
    // Keeps each provider as given without calling it, so no dependency is built when the factory
    // is constructed.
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
  }

  /**
   * Each method writes only its own field, so the calls can come in any order. A repeated call
   * replaces the earlier value, and null is stored without a check.
   */
  public static void injectAffinityProfileRepo(BaseSwipeActivity instance,
      com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo affinityProfileRepo) {
    instance.affinityProfileRepo = affinityProfileRepo;
  }

  public static void injectConsentCategoryDao(BaseSwipeActivity instance,
      com.aa.swipe.consent.db.ConsentCategoryDao consentCategoryDao) {
    // The three consent DAOs are injected as separate fields, each by its own method.
    instance.consentCategoryDao = consentCategoryDao;
  }

  public static void injectConsentPartnerDao(BaseSwipeActivity instance,
      com.aa.swipe.consent.db.ConsentPartnerDao consentPartnerDao) {
    instance.consentPartnerDao = consentPartnerDao;
  }

  public static void injectConsentPartnerMetadataDao(BaseSwipeActivity instance,
      com.aa.swipe.consent.db.ConsentPartnerMetadataDao consentPartnerMetadataDao) {
    instance.consentPartnerMetadataDao = consentPartnerMetadataDao;
  }

  public static void injectEventTrackingManager(BaseSwipeActivity instance,
      com.aa.swipe.analytics.domain.EventTrackingManager eventTrackingManager) {
    // Plain assignment: whatever EventTrackingManager instance the caller passes becomes the
    // activity's field, shared or not as the caller decides.
    instance.eventTrackingManager = eventTrackingManager;
  }

  public static void injectMemberManager(BaseSwipeActivity instance,
      com.app.swipe.main.MemberBalanceManager memberManager) {
    // The field named memberManager receives a MemberBalanceManager; go by the declared type when
    // tracing its uses.
    instance.memberManager = memberManager;
  }

  public static void injectNavMenuOptionUpdateDispatcher(BaseSwipeActivity instance,
      com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher navMenuOptionUpdateDispatcher) {
    // The dispatcher instance is stored as is; nothing here subscribes it or starts it.
    instance.navMenuOptionUpdateDispatcher = navMenuOptionUpdateDispatcher;
  }

  public static void injectNotifyClient(BaseSwipeActivity instance,
      com.aa.swipe.notify.NotificationClient notifyClient) {
    instance.notifyClient = notifyClient;
  }

  public static void injectOffensivePhrasesManager(BaseSwipeActivity instance,
      com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager offensivePhrasesManager) {
    instance.offensivePhrasesManager = offensivePhrasesManager;
  }

  public static void injectRtnManager(BaseSwipeActivity instance,
      com.aa.swipe.realtime.RtnManager rtnManager) {
    // The same RtnManager type is also written into SwipeApplication by
    // AppMembersInjectorFactory.injectRtnManager.
    instance.rtnManager = rtnManager;
  }

  public static void injectScopeManager(BaseSwipeActivity instance,
      app.coroutine.scope.CoroutineScopeProvider scopeManager) {
    // Same CoroutineScopeProvider type that AppMembersInjectorFactory writes into
    // SwipeApplication's scopeManager field.
    instance.scopeManager = scopeManager;
  }

  public static void injectSessionManager(BaseSwipeActivity instance,
      com.aa.swipe.session.manager.SessionManager sessionManager) {
    // The session manager is assigned directly, with no null check, like every other member here.
    instance.sessionManager = sessionManager;
  }

  public static void injectUserId(BaseSwipeActivity instance,
      com.elvodex.network.id.SessionStore userIdProvider) {
    // The method is named injectUserId, but the field written is userIdProvider, and it holds a
    // SessionStore instance.
    instance.userIdProvider = userIdProvider;
  }
}

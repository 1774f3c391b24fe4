/*
 * Holds fifteen providers for services tied to RateCardActivity and exposes two static methods.
 * One writes a LocationClient and the other a BaseNavMenuOptions straight into the activity's
 * fields. The static methods take the value as an argument and never read the stored providers. No
 * call of Provider.get appears here, so nothing is resolved when this class is built.
 */
package com.aa.swipe.ratecard.ui;

import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.nav.option.BaseNavMenuOptions;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Provider;

public final class RateCardActivity_MembersInjector {
  /**
   * Each Provider field is named for the value it supplies, though several names differ from their
   * types, as the next fields show.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  /**
   * The name says member manager, but the supplied type is MemberBalanceManager.
   */
  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Supplies a CoroutineScopeProvider, not a manager type, despite the field name.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Typed as a SessionStore provider; the field name does not match that type.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * Same type as the argument injectLocationClient writes, though that method takes its value
   * directly.
   */
  private final Provider<LocationClient> locationClientProvider;

  /**
   * Supplies the BaseNavMenuOptions type that injectNavMenuResolver assigns to the navMenuResolver
   * field.
   */
  private final Provider<BaseNavMenuOptions> navMenuResolverProvider;

  /**
   * Each parameter is copied into the field of the same name, in order. Swapping two Provider
   * arguments of the same type would compile but wire the wrong services.
   */
  private RateCardActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<BaseNavMenuOptions> navMenuResolverProvider) {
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
    this.locationClientProvider = locationClientProvider;
    this.navMenuResolverProvider = navMenuResolverProvider;
  }

  /**
   * Plain field assignment with no null check, so null is stored as given.
   * RateCardActivity.locationClient must be visible from this package for this to compile.
   */
  public static void injectLocationClient(RateCardActivity instance, LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  /**
   * Overwrites any earlier navMenuResolver value. A second call simply replaces it.
   */
  public static void injectNavMenuResolver(RateCardActivity instance,
      BaseNavMenuOptions navMenuResolver) {
    instance.navMenuResolver = navMenuResolver;
  }
}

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
import vt.g_2;

/**
 * Keeps one provider per dependency, yet only the location client and nav menu resolver have
 * static setters in this class.
 */
public final class RateCardActivity_MembersInjector {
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

  /**
   * Despite the field name, this provider yields a SessionStore.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<LocationClient> locationClientProvider;

  private final g_2<BaseNavMenuOptions> navMenuResolverProvider;

  /**
   * Private, so no instance can be built outside this class; the static inject methods need no
   * instance.
   */
  private RateCardActivity_MembersInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider,
      g_2<MemberBalanceManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<LocationClient> locationClientProvider,
      g_2<BaseNavMenuOptions> navMenuResolverProvider) {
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
   * Writes the field directly, so locationClient must be visible from this package and not final;
   * a null argument is stored as is.
   */
  public static void injectLocationClient(RateCardActivity instance, LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  /**
   * Same direct field write; until this runs, navMenuResolver on the activity stays null.
   */
  public static void injectNavMenuResolver(RateCardActivity instance,
      BaseNavMenuOptions navMenuResolver) {
    instance.navMenuResolver = navMenuResolver;
  }
}

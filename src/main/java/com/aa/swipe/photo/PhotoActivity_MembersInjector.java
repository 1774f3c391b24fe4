package com.aa.swipe.photo;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;

import app.coroutine.scope.CoroutineScopeProvider;

import vt.g_2;

/**
 * Stores fourteen providers, one per dependency; only imageLoader has a static setter here.
 */
public final class PhotoActivity_MembersInjector {
  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<RtnManager> rtnManagerProvider;

  /**
   * memberManagerProvider supplies a MemberBalanceManager; the name and the type differ.
   */
  private final g_2<MemberBalanceManager> memberManagerProvider;

  private final g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final g_2<ConsentCategoryDao> consentCategoryDaoProvider;

  private final g_2<ConsentPartnerDao> consentPartnerDaoProvider;

  private final g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * scopeManagerProvider supplies a CoroutineScopeProvider, not a manager type.
   */
  private final g_2<CoroutineScopeProvider> scopeManagerProvider;

  private final g_2<NotificationClient> notifyClientProvider;

  /**
   * userIdProvider supplies a SessionStore, not a bare id value.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers; none is read here, so no dependency is resolved during
   * construction.
   */
  private PhotoActivity_MembersInjector(g_2<SessionManager> sessionManagerProvider,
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
      g_2<ImageLoader> imageLoaderProvider) {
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
  }

  /**
   * Writes the field directly, so PhotoActivity must keep imageLoader visible to this package for
   * this to compile.
   */
  public static void injectImageLoader(PhotoActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

package com.aa.swipe.match;

import app.coroutine.scope.CoroutineScopeProvider;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.network.domains.profile.repo.ProfileRepo;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import feedback.SettingsTracker;
import vt.g_2;

/**
 * This class holds fifteen providers but exposes setters for only feedbackPresenter and
 * imageLoader.
 */
public final class MatchActivityMembersInjector {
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

  private final g_2<ProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<SettingsTracker> feedbackPresenterProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  private MatchActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
                                       g_2<RtnManager> rtnManagerProvider,
                                       g_2<MemberBalanceManager> memberManagerProvider,
                                       g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                       g_2<ConsentCategoryDao> consentCategoryDaoProvider,
                                       g_2<ConsentPartnerDao> consentPartnerDaoProvider,
                                       g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                       g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                       g_2<CoroutineScopeProvider> scopeManagerProvider,
                                       g_2<NotificationClient> notifyClientProvider,
                                       g_2<SessionStore> userIdProvider,
                                       g_2<ProfileRepo> affinityProfileRepoProvider,
                                       g_2<EventTrackingManager> eventTrackingManagerProvider,
                                       g_2<SettingsTracker> feedbackPresenterProvider,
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
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * This assigns the field as given, with no null check; a later call replaces the earlier value.
   */
  public static void injectFeedbackPresenter(MatchActivity instance,
      SettingsTracker feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  public static void injectImageLoader(MatchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

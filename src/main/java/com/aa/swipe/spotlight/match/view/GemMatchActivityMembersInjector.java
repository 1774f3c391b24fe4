package com.aa.swipe.spotlight.match.view;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import feedback.SettingsTracker;
import app.coroutine.scope.CoroutineScopeProvider;
import vt.g_2;

/**
 * Holds fifteen providers, one per dependency. The constructor is private, so only code in this
 * class can create an instance.
 */
public final class GemMatchActivityMembersInjector {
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

  private final g_2<SettingsTracker> feedbackPresenterProvider;

  private final g_2<UserSettingsManager> userSettingsManagerProvider;

  /**
   * All fifteen parameter types are distinct, so a swapped argument is a compile error rather than
   * a silently miswired field.
   */
  private GemMatchActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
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
      g_2<SettingsTracker> feedbackPresenterProvider,
      g_2<UserSettingsManager> userSettingsManagerProvider) {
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
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  /**
   * Writes the activity field directly with no null check. A SettingsTracker is stored in
   * feedbackPresenter, so that field's type must accept SettingsTracker.
   */
  public static void injectFeedbackPresenter(GemMatchActivity instance,
      SettingsTracker feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * Direct field write with no null check, independent of the other setter, so either may run
   * first.
   */
  public static void injectUserSettingsManager(GemMatchActivity instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }
}

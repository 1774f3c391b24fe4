/*
 * Holds Provider handles for fifteen GemMatchActivity dependencies, from session and realtime
 * managers to consent DAOs and settings. It offers two static setters that put a resolved
 * FeedbackPresenter or UserSettingsManager straight into the activity's fields. The setters are
 * static and take plain values, so they need neither an injector instance nor its providers, and
 * the caller resolves each value before passing it in. Fields are written directly, so they must
 * stay visible to this package.
 */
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
import com.aa.swipe.feedback.FeedbackPresenter;
import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Provider;

public final class GemMatchActivityMembersInjector {
  /**
   * Each field below holds one Provider, kept unresolved; storing it does not create the
   * dependency.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  /**
   * Typed as CoroutineScopeProvider though named scopeManagerProvider; the type, not the name,
   * decides what the component supplies.
   */
  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * Typed as SessionStore although named userIdProvider.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  /**
   * Private, so only this class can build an instance; it resolves none of the fifteen providers
   * and only stores each in its matching field.
   */
  private GemMatchActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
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
      Provider<FeedbackPresenter> feedbackPresenterProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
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
   * Writes the activity field directly with no null check. A FeedbackPresenter is stored in
   * feedbackPresenter, so that field's type must accept FeedbackPresenter.
   */
  public static void injectFeedbackPresenter(GemMatchActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * Overwrites the field on every call; passing null leaves the activity's userSettingsManager
   * null.
   */
  public static void injectUserSettingsManager(GemMatchActivity instance,
      UserSettingsManager userSettingsManager) {
    instance.userSettingsManager = userSettingsManager;
  }
}

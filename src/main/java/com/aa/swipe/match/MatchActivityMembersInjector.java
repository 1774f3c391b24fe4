/*
 * Holds one Dagger Provider per dependency of MatchActivity and offers static setters that write a
 * resolved value straight into a field of the activity. The constructor only stores the providers.
 * The two setters need no instance of this class and read no provider, so the caller gets each
 * value and passes it in with the target activity. Because the setters assign the activity fields
 * directly, those fields must be visible from this package.
 */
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
import com.aa.swipe.feedback.FeedbackPresenter;
import dagger.internal.Provider;

public final class MatchActivityMembersInjector {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  /**
   * Consent data comes through three separate DAO providers, for categories, partners and partner
   * metadata.
   */
  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * This provider yields a SessionStore object, so wire it by that type.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<ProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * The feedback presenter and image loader are the only two providers with matching setters in
   * this class; the other thirteen have none here.
   */
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Private, so only this class can construct it; each parameter is stored unchanged in the field
   * of the same name.
   */
  private MatchActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
                                       Provider<RtnManager> rtnManagerProvider,
                                       Provider<MemberBalanceManager> memberManagerProvider,
                                       Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
                                       Provider<ConsentCategoryDao> consentCategoryDaoProvider,
                                       Provider<ConsentPartnerDao> consentPartnerDaoProvider,
                                       Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
                                       Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
                                       Provider<CoroutineScopeProvider> scopeManagerProvider,
                                       Provider<NotificationClient> notifyClientProvider,
                                       Provider<SessionStore> userIdProvider,
                                       Provider<ProfileRepo> affinityProfileRepoProvider,
                                       Provider<EventTrackingManager> eventTrackingManagerProvider,
                                       Provider<FeedbackPresenter> feedbackPresenterProvider,
                                       Provider<ImageLoader> imageLoaderProvider) {
    // All fifteen provider types are distinct, so putting an argument into the wrong field fails
    // to compile rather than wiring the wrong dependency.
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
   * Writes the given FeedbackPresenter into the activity field without a null check; a second call
   * replaces the earlier value.
   */
  public static void injectFeedbackPresenter(MatchActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * Same direct field write for the ImageLoader; it does not consult imageLoaderProvider.
   */
  public static void injectImageLoader(MatchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

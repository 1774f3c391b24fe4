package com.aa.swipe.v3.sentencebuilder.presentation;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.app.swipe.main.MemberManager;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase;
import com.aa.swipe.session.manager.SessionManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.notify.NotificationClient;
import app.coroutine.scope.CoroutineScopeProvider;

import vt.g_2;

/**
 * Keeps one provider per activity dependency; the private constructor means instances are made
 * only from within this class.
 */
public final class SentenceBuilderActivityInjector {
  /**
   * Provider fields are final and set once in the constructor, so they never change after
   * construction.
   */
  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<RtnManager> rtnManagerProvider;

  private final g_2<MemberManager> memberManagerProvider;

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

  /**
   * The config use case is the only dependency with an injection method in this class.
   */
  private final g_2<SentenceBuilderConfigUseCase> fetchSentenceBuilderConfigUseCaseProvider;

  /**
   * Providers are only stored here and none is called, so building this injector creates no
   * dependency.
   */
  private SentenceBuilderActivityInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider, g_2<MemberManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider, g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<SentenceBuilderConfigUseCase> fetchSentenceBuilderConfigUseCaseProvider) {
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
    this.fetchSentenceBuilderConfigUseCaseProvider = fetchSentenceBuilderConfigUseCaseProvider;
  }

  /**
   * Assigns the field directly, replacing any earlier value; a null argument is stored as given.
   * The field must stay visible to this package for the assignment to compile.
   */
  public static void injectFetchConfigUseCase(
      SentenceBuilderActivity instance, SentenceBuilderConfigUseCase fetchSentenceBuilderConfigUseCase) {
     instance.fetchSentenceBuilderConfigUseCase = fetchSentenceBuilderConfigUseCase;
  }
}

/*
 * Member injector for SentenceBuilderActivity that holds fourteen providers, one per dependency
 * the activity declares. The private constructor only stores them and never calls get on any of
 * them. The one method here, injectFetchConfigUseCase, is static and takes an already resolved use
 * case, so it needs no injector instance and reads none of the stored providers.
 */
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

import dagger.internal.Provider;

public final class SentenceBuilderActivityInjector {
  /**
   * Each field keeps the provider itself, so building the injector creates no dependency.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  /**
   * The field name says user id, but its type is SessionStore.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<SentenceBuilderConfigUseCase> fetchSentenceBuilderConfigUseCaseProvider;

  /**
   * Private, so instances can only be made from inside this class; each argument is stored
   * unchanged in the field of the same type.
   */
  private SentenceBuilderActivityInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider, Provider<MemberManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider, Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<SentenceBuilderConfigUseCase> fetchSentenceBuilderConfigUseCaseProvider) {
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
   * Static and public, so it can be called with any use case; it assigns the activity field
   * directly, which works only while fetchSentenceBuilderConfigUseCase stays visible from this
   * package.
   */
  public static void injectFetchConfigUseCase(
      SentenceBuilderActivity instance, SentenceBuilderConfigUseCase fetchSentenceBuilderConfigUseCase) {
     // No null check is made, and any earlier value is overwritten.
     instance.fetchSentenceBuilderConfigUseCase = fetchSentenceBuilderConfigUseCase;
  }
}

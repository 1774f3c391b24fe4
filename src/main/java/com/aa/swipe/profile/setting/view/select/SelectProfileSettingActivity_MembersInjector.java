/*
 * Keeps one provider for each dependency a SelectProfileSettingActivity takes, plus static setters
 * that assign values directly to the activity's fields. The private constructor stores its fifteen
 * arguments and does nothing else, and no shown method reads the stored providers back. The two
 * setters cover appConfiguration and sensitiveDisclosureUseCase, which therefore must be fields
 * reachable from this package.
 */
package com.aa.swipe.profile.setting.view.select;

import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;

import app.coroutine.scope.CoroutineScopeProvider;
import providers.Provider;

public final class SelectProfileSettingActivity_MembersInjector {
  /**
   * All fields are final Providers fixed at construction. The first thirteen match those of
   * PortalsActivity_MembersInjector, and the last two replace its image loader and coroutine scope
   * entries with AppPreferences and a HelpCenterUrlProvider.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider;

  private final Provider<ConsentCategoryDao> consentCategoryDaoProvider;

  private final Provider<ConsentPartnerDao> consentPartnerDaoProvider;

  private final Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider;

  private final Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<NotificationClient> notifyClientProvider;

  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * Typed as AppPreferences under this name; it pairs with the activity field that
   * injectAppConfiguration writes.
   */
  private final Provider<AppPreferences> appConfigurationProvider;

  /**
   * Carries a HelpCenterUrlProvider; it pairs with the field set by
   * injectSensitiveDisclosureUseCase.
   */
  private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

  /**
   * Private, so instances come only from within this class; it performs no checks, so null
   * providers are stored as given.
   */
  private SelectProfileSettingActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider, Provider<RtnManager> rtnManagerProvider,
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
      Provider<AppPreferences> appConfigurationProvider,
      Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider) {
    // Plain assignments only, so construction cannot fail and resolves none of the dependencies.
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
    this.appConfigurationProvider = appConfigurationProvider;
    this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
  }

  /**
   * Static and stateless: it assigns the argument, null included, to the activity's
   * appConfiguration, replacing any earlier value.
   */
  public static void injectAppConfiguration(SelectProfileSettingActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Works the same way for sensitiveDisclosureUseCase; calling it twice leaves only the second
   * value.
   */
  public static void injectSensitiveDisclosureUseCase(SelectProfileSettingActivity instance,
      HelpCenterUrlProvider sensitiveDisclosureUseCase) {
    instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
  }
}

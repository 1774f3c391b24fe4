package com.aa.swipe.conversation.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.session.manager.SessionManager;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberManager;
import com.aa.swipe.realtime.RtnManager;
import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;
import conversation.dates.MessageDateParser;
import featureflags.InboxFeatureProvider;
import featureflags.PhoenixFeatureProvider;
import app.coroutine.scope.CoroutineScopeProvider;
import app.spotlight.SpotlightBadgeManager;
import feedback.SettingsTracker;

import vt.g_2;

/**
 * Each static inject method assigns one ConversationActivity field directly. Those fields must
 * therefore stay non-final and visible within this package.
 */
public final class ConversationActivityMembersInjector {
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

  /**
   * Despite its name, this holds a SessionStore provider.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * This supplies a SettingsTracker, the same type that injectFeedbackPresenter takes.
   */
  private final g_2<SettingsTracker> feedbackPresenterProvider;

  private final g_2<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

  private final g_2<AppConfiguration> appConfigurationProvider;

  private final g_2<MessageDateParser> messageReadParserProvider;

  private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final g_2<InboxFeatureProvider> inboxFeatureProvider;

  private final g_2<AppPreferences> prefsProvider;

  /**
   * All twenty parameters have distinct provider types, so a call that passes them in the wrong
   * order fails to compile.
   */
  private ConversationActivityMembersInjector(g_2<SessionManager> sessionManagerProvider,
      g_2<RtnManager> rtnManagerProvider,
      g_2<MemberManager> memberManagerProvider,
      g_2<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      g_2<ConsentCategoryDao> consentCategoryDaoProvider,
      g_2<ConsentPartnerDao> consentPartnerDaoProvider,
      g_2<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      g_2<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      g_2<CoroutineScopeProvider> scopeManagerProvider,
      g_2<NotificationClient> notifyClientProvider,
      g_2<SessionStore> userIdProvider,
      g_2<AffinityProfileRepo> affinityProfileRepoProvider,
      g_2<EventTrackingManager> eventTrackingManagerProvider,
      g_2<SettingsTracker> feedbackPresenterProvider,
      g_2<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
      g_2<AppConfiguration> appConfigurationProvider,
      g_2<MessageDateParser> messageReadParserProvider,
      g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
      g_2<InboxFeatureProvider> inboxFeatureProvider,
      g_2<AppPreferences> prefsProvider) {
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
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.messageReadParserProvider = messageReadParserProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.inboxFeatureProvider = inboxFeatureProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * None of these setters checks for null, so a null argument is stored as is. Calling one twice
   * keeps only the later value.
   */
  public static void injectAppConfiguration(ConversationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectFeedbackPresenter(ConversationActivity instance,
      SettingsTracker feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * This writes the activity's inboxFeatureProvider field, not a field named inboxFeature.
   */
  public static void injectInboxFeature(ConversationActivity instance,
      InboxFeatureProvider inboxFeature) {
    instance.inboxFeatureProvider = inboxFeature;
  }

  public static void injectMessageReadParser(ConversationActivity instance,
      MessageDateParser messageReadParser) {
    instance.messageReadParser = messageReadParser;
  }

  /**
   * The notesSpotlightConfigRepository field receives a SpotlightBadgeManager.
   */
  public static void injectNotesSpotlightConfigRepository(ConversationActivity instance,
      SpotlightBadgeManager notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }

  /**
   * This writes the activity's phoenixFeatureProvider field, not a field named phoenixFeature.
   */
  public static void injectPhoenixFeature(ConversationActivity instance,
      PhoenixFeatureProvider phoenixFeature) {
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectPrefs(ConversationActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}

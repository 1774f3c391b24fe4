/*
 * Supports field injection for ConversationActivity. The private constructor keeps twenty Provider
 * objects, one per dependency, in fields of matching names. The public static inject methods each
 * take an activity and one ready value and assign it to a field of that activity without touching
 * any provider. Seven setters exist: app configuration, feedback presenter, inbox and Phoenix
 * feature providers, message date parser, spotlight badge manager and preferences. They share no
 * state, so they can run in any order, and calling one again overwrites the field.
 */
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
import com.aa.swipe.util.AppPreferences;
import conversation.dates.MessageDateParser;
import app.featureflags.InboxFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;
import app.coroutine.scope.CoroutineScopeProvider;
import app.spotlight.SpotlightBadgeManager;
import com.aa.swipe.feedback.FeedbackPresenter;

import dagger.internal.Provider;

public final class ConversationActivityMembersInjector {
  /**
   * Field names and types differ in places, so go by the type parameter. scopeManagerProvider
   * holds a CoroutineScopeProvider, notifyClientProvider a NotificationClient, userIdProvider a
   * SessionStore, messageReadParserProvider a MessageDateParser and
   * notesSpotlightConfigRepositoryProvider a SpotlightBadgeManager.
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

  private final Provider<SessionStore> userIdProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  /**
   * This supplies a FeedbackPresenter, the same type that injectFeedbackPresenter takes.
   */
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MessageDateParser> messageReadParserProvider;

  /**
   * Like inboxFeatureProvider below, this is a Provider whose type parameter is itself a feature
   * provider type, so get() yields the feature provider object.
   */
  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<InboxFeatureProvider> inboxFeatureProvider;

  private final Provider<AppPreferences> prefsProvider;

  /**
   * Stores each of the twenty providers in the same-named field, in parameter order, with no null
   * checks, so a null provider is kept as is.
   */
  private ConversationActivityMembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<RtnManager> rtnManagerProvider,
      Provider<MemberManager> memberManagerProvider,
      Provider<OffensivePhrasesManager> offensivePhrasesManagerProvider,
      Provider<ConsentCategoryDao> consentCategoryDaoProvider,
      Provider<ConsentPartnerDao> consentPartnerDaoProvider,
      Provider<ConsentPartnerMetadataDao> consentPartnerMetadataDaoProvider,
      Provider<NavMenuOptionUpdateDispatcher> navMenuOptionUpdateDispatcherProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<NotificationClient> notifyClientProvider,
      Provider<SessionStore> userIdProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider,
      Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MessageDateParser> messageReadParserProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<InboxFeatureProvider> inboxFeatureProvider,
      Provider<AppPreferences> prefsProvider) {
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
   * Direct assignment with no check: a null argument leaves the field null and a repeat call
   * overwrites it. The activity field must be visible from this package for this to compile.
   */
  public static void injectAppConfiguration(ConversationActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Takes the FeedbackPresenter as given; nothing here fetches it from feedbackPresenterProvider.
   */
  public static void injectFeedbackPresenter(ConversationActivity instance,
      FeedbackPresenter feedbackPresenter) {
    instance.feedbackPresenter = feedbackPresenter;
  }

  /**
   * The activity field written here is named inboxFeatureProvider, like this class's Provider
   * field, but it receives the InboxFeatureProvider value itself.
   */
  public static void injectInboxFeature(ConversationActivity instance,
      InboxFeatureProvider inboxFeature) {
    instance.inboxFeatureProvider = inboxFeature;
  }

  /**
   * The MessageDateParser goes into the activity's messageReadParser field.
   */
  public static void injectMessageReadParser(ConversationActivity instance,
      MessageDateParser messageReadParser) {
    instance.messageReadParser = messageReadParser;
  }

  /**
   * A SpotlightBadgeManager is stored in the field named notesSpotlightConfigRepository.
   */
  public static void injectNotesSpotlightConfigRepository(ConversationActivity instance,
      SpotlightBadgeManager notesSpotlightConfigRepository) {
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }

  /**
   * As with the inbox setter, the activity field phoenixFeatureProvider receives the
   * PhoenixFeatureProvider value, not a Provider.
   */
  public static void injectPhoenixFeature(ConversationActivity instance,
      PhoenixFeatureProvider phoenixFeature) {
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  /**
   * Stores the AppPreferences instance in the activity's prefs field.
   */
  public static void injectPrefs(ConversationActivity instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}

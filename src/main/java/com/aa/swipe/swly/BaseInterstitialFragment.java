/*
 * Field-injection helper for SeeWhoLikedYouFragment: a set of static methods, one per dependency,
 * each writing one value into the matching field of a given fragment. The methods do not depend on
 * each other, so they can run in any order, and each call replaces whatever the field held. The
 * class also keeps nineteen Provider fields filled by its private constructor. The setters take
 * plain instances rather than reading these providers.
 */
package com.aa.swipe.swly;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.reactions.repository.ReactionsRepository;
import com.aa.swipe.realtime.RtnManager;
import com.app.swipe.boost.domain.RiveBoostChecker;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;
import com.elvodex.util.FeatureFlagHelper;
import app.coroutine.scope.CoroutineScopeProvider;
import app.notes.NoteManager;
import app.spotlight.SpotlightBadgeManager;
import app.featureflags.DramerenFeatureProvider;
import nav.menu.NavMenuItemSelector;
import com.aa.swipe.feedback.FeedbackPresenter;
import purchase.privatemode.Provider;

/**
 * Final, with a private constructor, so only code inside this class can create an instance and
 * nothing can subclass it.
 */
public final class BaseInterstitialFragment {
  /**
   * Each Provider field is final and is assigned exactly once by the constructor.
   */
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NavMenuItemSelector> navInstanceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<FeatureFlagHelper> featureFlagHelperProvider;

  private final Provider<InteractionsRepository> interactionsRepoProvider;

  private final Provider<AffinityProfileRepo> affinityProfileRepoProvider;

  /**
   * Supplies SpotlightBadgeManager values; setNotesSpotlightConfigRepository stores that same
   * type.
   */
  private final Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

  private final Provider<AffinityCountsProvider> countsProvider;

  private final Provider<CoroutineScopeProvider> scopeProvider;

  private final Provider<EventTrackingManager> eventTrackingManagerProvider;

  private final Provider<NoteManager> notesHelperProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

  /**
   * Supplies a RiveBoostChecker object, not a boolean; setIsRiveBoostEnabled stores the checker
   * itself.
   */
  private final Provider<RiveBoostChecker> isRiveBoostEnabledProvider;

  /**
   * Parameters map one-to-one onto the fields of the same name; none is null-checked, so a null
   * provider is stored as is.
   */
  private BaseInterstitialFragment(Provider<SessionStore> userIdProvider,
      Provider<NavMenuItemSelector> navInstanceProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<RtnManager> rtnManagerProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<FeatureFlagHelper> featureFlagHelperProvider,
      Provider<InteractionsRepository> interactionsRepoProvider,
      Provider<AffinityProfileRepo> affinityProfileRepoProvider,
      Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
      Provider<AffinityCountsProvider> countsProvider, Provider<CoroutineScopeProvider> scopeProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<NoteManager> notesHelperProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider,
      Provider<RiveBoostChecker> isRiveBoostEnabledProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.prefsProvider = prefsProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.affinityProfileRepoProvider = affinityProfileRepoProvider;
    this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
    this.countsProvider = countsProvider;
    this.scopeProvider = scopeProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.notesHelperProvider = notesHelperProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
    this.isRiveBoostEnabledProvider = isRiveBoostEnabledProvider;
  }

  /**
   * Plain field write: instance must be non-null or a NullPointerException is thrown, and a null
   * repo is stored without complaint.
   */
  public static void setAffinityProfileRepo(SeeWhoLikedYouFragment instance,
      AffinityProfileRepo affinityProfileRepo) {
    instance.affinityProfileRepo = affinityProfileRepo;
  }

  /**
   * Overwrites any earlier configuration on the fragment; calling it twice keeps only the last
   * value.
   */
  public static void setAppConfiguration(SeeWhoLikedYouFragment instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Stores the feature provider object itself, not a Provider wrapper around it.
   */
  public static void setDramerenFeatureProvider(SeeWhoLikedYouFragment instance,
      DramerenFeatureProvider dramerenFeatureProvider) {
    instance.dramerenFeatureProvider = dramerenFeatureProvider;
  }

  /**
   * Stores the AffinityCountsProvider instance directly; this call sets up no lazy lookup.
   */
  public static void setCountsProvider(SeeWhoLikedYouFragment instance,
      AffinityCountsProvider countsProvider) {
    instance.countsProvider = countsProvider;
  }

  /**
   * The write bypasses any accessor, so eventTrackingManager must be visible from this package.
   */
  public static void setEventTrackingManager(SeeWhoLikedYouFragment instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  /**
   * Does not depend on the other setters; the helper can be set before or after any of them.
   */
  public static void setFeatureFlagHelper(SeeWhoLikedYouFragment instance,
      FeatureFlagHelper featureFlagHelper) {
    instance.featureFlagHelper = featureFlagHelper;
  }

  /**
   * The field named feedbackPresenter receives a FeedbackPresenter.
   */
  public static void setFeedbackPresenter(SeeWhoLikedYouFragment instance,
      FeedbackPresenter feedbackPresenter) {
    // Like the other setters, a direct write with no null check or validation.
    instance.feedbackPresenter = feedbackPresenter;
  }

  public static void setImageLoader(SeeWhoLikedYouFragment instance, ImageLoader imageLoader) {
    // Replaces the fragment's image loader; any loader the fragment already held is no longer
    // referenced from this field.
    instance.imageLoader = imageLoader;
  }

  public static void setInteractionsRepo(SeeWhoLikedYouFragment instance,
      InteractionsRepository interactionsRepo) {
    // Takes the repository instance, not interactionsRepoProvider, so the caller decides where the
    // value comes from.
    instance.interactionsRepo = interactionsRepo;
  }

  public static void setIsRiveBoostEnabled(SeeWhoLikedYouFragment instance,
      RiveBoostChecker isRiveBoostEnabled) {
    // Same direct-write pattern; nothing here checks that the checker is non-null.
    instance.isRiveBoostEnabled = isRiveBoostEnabled;
  }

  public static void setMemberManager(SeeWhoLikedYouFragment instance,
      MemberBalanceManager memberManager) {
    // Assigns the reference without copying it, so the fragment and the caller share one
    // MemberBalanceManager.
    instance.memberManager = memberManager;
  }

  public static void setNotesHelper(SeeWhoLikedYouFragment instance, NoteManager notesHelper) {
    // The NoteManager is stored in the field named notesHelper.
    instance.notesHelper = notesHelper;
  }

  public static void setNotesSpotlightConfigRepository(SeeWhoLikedYouFragment instance,
      SpotlightBadgeManager notesSpotlightConfigRepository) {
    // Stores a SpotlightBadgeManager, the same type that notesSpotlightConfigRepositoryProvider
    // supplies.
    instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
  }

  public static void setPrefs(SeeWhoLikedYouFragment instance, AppPreferences prefs) {
    // Writes AppPreferences into prefs, in the same way AdCard.setPrefs does for
    // SwlyPopupFragment.
    instance.prefs = prefs;
  }

  public static void setReactionsRepository(SeeWhoLikedYouFragment instance,
      ReactionsRepository reactionsRepository) {
    // Returns nothing, so a caller cannot tell whether the field already held a value.
    instance.reactionsRepository = reactionsRepository;
  }

  public static void setRtnManager(SeeWhoLikedYouFragment instance, RtnManager rtnManager) {
    // Static, so calling it needs no instance of this class and none of its providers.
    instance.rtnManager = rtnManager;
  }

  public static void setScope(SeeWhoLikedYouFragment instance, CoroutineScopeProvider scope) {
    // Stores the CoroutineScopeProvider object itself in scope; nothing here creates or starts a
    // scope.
    instance.scope = scope;
  }
}

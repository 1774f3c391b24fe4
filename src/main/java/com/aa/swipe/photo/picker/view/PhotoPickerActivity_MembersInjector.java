/*
 * Assigns injected values to PhotoPickerActivity fields. The private constructor stores one
 * Provider per dependency, fifteen in all, each in the field of the matching name. The two static
 * methods need no instance: they take ready values and write them straight into the activity's
 * appConfiguration and imageLoader fields.
 */
package com.aa.swipe.photo.picker.view;

import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberManager;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.db.ConsentCategoryDao;
import com.aa.swipe.consent.db.ConsentPartnerDao;
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao;
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.session.manager.SessionManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;
import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Provider;

public final class PhotoPickerActivity_MembersInjector {
  /**
   * Each field keeps a Provider rather than an instance, so a value is produced only when get() is
   * called on it, not when this injector is built.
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

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppPreferences> appConfigurationProvider;

  /**
   * Private, so only code inside this class can create an instance; each argument is stored
   * unchanged in the field of the same name.
   */
  private PhotoPickerActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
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
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> appConfigurationProvider) {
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
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Writes the field directly, so PhotoPickerActivity.appConfiguration must not be private; a null
   * argument is stored as is, and any earlier value is overwritten.
   */
  public static void injectAppConfiguration(PhotoPickerActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Same rules as injectAppConfiguration: a direct field write with no null check, where a later
   * call replaces the earlier ImageLoader.
   */
  public static void injectImageLoader(PhotoPickerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

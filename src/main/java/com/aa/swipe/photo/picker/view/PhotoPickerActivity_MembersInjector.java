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

import vt.g_2;

/**
 * Keeps one provider per dependency. The static inject methods each assign a single field directly
 * on the activity.
 */
public final class PhotoPickerActivity_MembersInjector {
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
   * Despite the field's name, this provider supplies a SessionStore.
   */
  private final g_2<SessionStore> userIdProvider;

  private final g_2<AffinityProfileRepo> affinityProfileRepoProvider;

  private final g_2<EventTrackingManager> eventTrackingManagerProvider;

  private final g_2<ImageLoader> imageLoaderProvider;

  /**
   * Despite the field's name, this provider supplies an AppPreferences.
   */
  private final g_2<AppPreferences> appConfigurationProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  private PhotoPickerActivity_MembersInjector(
      g_2<SessionManager> sessionManagerProvider,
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
      g_2<ImageLoader> imageLoaderProvider,
      g_2<AppPreferences> appConfigurationProvider) {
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
   * Assigns the activity's field directly, so that field must stay visible within this package.
   */
  public static void injectAppConfiguration(PhotoPickerActivity instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Direct field write; the activity's imageLoader must not become private.
   */
  public static void injectImageLoader(PhotoPickerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}

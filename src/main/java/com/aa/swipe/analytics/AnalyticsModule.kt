/*
 * Builds the app's analytics trackers and binds them in the Hilt singleton component. Three
 * provider methods each construct one tracker (AppsFlyer, Firebase and PM API) and give it its own
 * event list from the matching list function, either directly or through an adapter. The last
 * provider gathers the three into one Set<AnalyticsEventTracker>. Dagger must build the three
 * trackers before that set because the set provider takes them as parameters. The lists overlap:
 * NEW_REGISTRATION_COMPLETED and PURCHASE_COMPLETED appear in all three.
 */
package com.aa.swipe.analytics

import android.content.Context
import com.aa.swipe.analytics.appsFlyer.AppsFlyerEventAdapter
import com.aa.swipe.analytics.domain.AnalyticsEventTracker
import com.aa.swipe.analytics.trackers.firebase.FirebaseEventNameMapper
import com.aa.swipe.analytics.trackers.firebase.FirebaseEventTracker
import com.aa.swipe.analytics.trackers.pmApi.PmApiEventTracker2
import com.aa.swipe.analytics.repo.EventRepo
import com.aa.swipe.analytics.repo.AnalyticsConfigRepo
import com.aa.swipe.analytics.repo.EventDataRepo
import app.analytics.scheduling.AnalyticWorkerScheduler
import com.elvodex.network.id.SessionProvider
import app.dispatchers.DispatcherProvider
import com.aa.swipe.datacollection.TrackingComplianceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker
import analytics.events.AnalyticsEvent
import com.aa.swipe.analytics.trackers.pmApi.PmApiEventTracker

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {

    /**
     * Returns the six events handed to the AppsFlyer tracker as validEvents. Three of them
     * (FACEBOOK_AUTHENTICATION_SUCCESS, NEW_REGISTRATION_COMPLETED and PURCHASE_COMPLETED) are
     * also in the PM API list. SPLASH_ON_CREATE, FEMALE_REGISTRATION_COMPLETED and
     * D7_RETAINED_REGISTRATION appear only here.
     */
    fun getAppsFlyerEvents() : List<AnalyticsEvent>{
        // listOf gives a new read-only list on each call, in the order written here.
        return listOf(
            AnalyticsEvent.SPLASH_ON_CREATE,
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS,
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED,
            AnalyticsEvent.PURCHASE_COMPLETED,
            AnalyticsEvent.FEMALE_REGISTRATION_COMPLETED,
            AnalyticsEvent.D7_RETAINED_REGISTRATION
        )
    }

    /**
     * Returns the two events used for Firebase, and both also appear in the AppsFlyer and PM API
     * lists. The list is not given to FirebaseEventTracker itself; provideFirebaseEventTracker
     * passes it to the FirebaseEventNameMapper constructor.
     */
    fun getFirebaseEvents() : List<AnalyticsEvent>{
        return listOf(
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED,
            AnalyticsEvent.PURCHASE_COMPLETED)
    }

    /**
     * The widest of the three lists. It includes APP_LAUNCH but not SPLASH_ON_CREATE, so those two
     * launch events go to different trackers. Adding an event here changes only what
     * PmApiEventTracker2 receives; the AppsFlyer and Firebase lists must be edited on their own.
     */
    fun getPmApiEvents() : List<AnalyticsEvent>{
        // listOf keeps every entry as written, and nothing in this module removes duplicates. If
        // an event is listed twice, the adapter receives it twice.
        return listOf(
            AnalyticsEvent.APP_LAUNCH,
            AnalyticsEvent.FACEBOOK_SIGN_IN,
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS,
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_FAILURE,
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_CANCELLED,
            AnalyticsEvent.NEW_REGISTRATION_STARTED,
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED,
            AnalyticsEvent.UPDATE_REGISTRATION_STARTED,
            AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED,
            AnalyticsEvent.REGISTRATION_LOCATION_PROMPT,
            AnalyticsEvent.REGISTRATION_LOCATION_GRANTED,
            AnalyticsEvent.DISPLAYED_FOR_SWIPE,
            AnalyticsEvent.LOCATION_PROMPT,
            AnalyticsEvent.LOCATION_GRANTED,
            AnalyticsEvent.LOCATION_SERVICE_PROMPT,
            AnalyticsEvent.LOCATION_SERVICE_GRANTED,
            AnalyticsEvent.NOTIFICATION_TOGGLE,
            AnalyticsEvent.SOUND_TOGGLE,
            AnalyticsEvent.AD_SHOWN,
            AnalyticsEvent.AD_INTERACTION,
            AnalyticsEvent.AD_LOAD_FAILURE,
            AnalyticsEvent.NOTIFICATION_RECEIVED,
            AnalyticsEvent.NOTIFICATION_CLICKED,
            AnalyticsEvent.NOTIFICATION_DISMISSED,
            AnalyticsEvent.PAYMENT_SCREEN_VIEW,
            AnalyticsEvent.PURCHASE_INITIATED,
            AnalyticsEvent.PURCHASE_COMPLETED,
            AnalyticsEvent.PURCHASE_CANCELED,
            AnalyticsEvent.PURCHASE_FAILED,
            AnalyticsEvent.RESTORE_PURCHASE_INITIATED,
            AnalyticsEvent.RESTORE_PURCHASE_COMPLETED,
            AnalyticsEvent.RESTORE_PURCHASE_FAILED,
            AnalyticsEvent.RATE_CARD_DISMISSED,
            AnalyticsEvent.PAYMENT_DISMISSED,
            AnalyticsEvent.IAB_RECOVERY_STARTED,
            AnalyticsEvent.IAB_ACKNOWLEDGMENT_STARTED,
            AnalyticsEvent.IAB_ACKNOWLEDGMENT_SUCCESS,
            AnalyticsEvent.IAB_ACKNOWLEDGMENT_FAILURE,
            AnalyticsEvent.TUTORIAL_DISPLAYED,
            AnalyticsEvent.TUTORIAL_COMPLETED,
            AnalyticsEvent.DIALOG_DISPLAYED,
            AnalyticsEvent.DIALOG_RESPONSE,
            AnalyticsEvent.BOOST_INITIATED,
            AnalyticsEvent.MUTUAL_MATCH_MESSAGE_SENT,
            AnalyticsEvent.SCREEN_VIEWED,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_CTA_TAP,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_SCROLL_END,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_TAP,
            AnalyticsEvent.FEEDBACK_REQUEST_DISPLAYED,
            AnalyticsEvent.IN_HOUSE_MODAL_DISPLAYED,
            AnalyticsEvent.IN_HOUSE_MODAL_DISMISSED,
            AnalyticsEvent.IN_HOUSE_MODAL_CLICKED,
            AnalyticsEvent.FACEBOOK_ENABLED_BY_USER,
            AnalyticsEvent.FACEBOOK_PHOTO_UPLOAD_REQUESTED,
            AnalyticsEvent.FACEBOOK_SDK_INITIALIZED,
            AnalyticsEvent.FACEBOOK_OPT_OUT_ATTEMPTED,
            AnalyticsEvent.APPSFLYER_TRACKING_ENABLED,
            AnalyticsEvent.APPSFLYER_TRACKING_DISABLED,
            AnalyticsEvent.APPSFLYER_FIRST_INSTALL_ATTRIBUTION,
            AnalyticsEvent.PROFILE_EXPANDED,
            AnalyticsEvent.UNMATCH,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_NAV_SELECTED,
            AnalyticsEvent.SEE_WHO_LIKED_YOU_TOOLTIP_TAPPED,
            AnalyticsEvent.SEARCH_DISTANCE_UPDATE_TAPPED,
            AnalyticsEvent.SEARCH_DISTANCE_DISMISSED_TAPPED,
            AnalyticsEvent.BLK_VOICES_OPT_IN_SHARE_MY_VOICE_TAPPED,
            AnalyticsEvent.BLK_VOICES_OPT_IN_NO_THANKS_TAPPED,
            AnalyticsEvent.BLK_VOICES_FEEDBACK_CLOSE_TAPPED,
            AnalyticsEvent.BLK_BUS_MO_FEEDBACK_CLOSE_TAPPED,
            AnalyticsEvent.BLK_BUS_MO_OPT_IN_BOSS_TAPPED,
            AnalyticsEvent.BLK_BUS_MO_OPT_NO_THANKS_TAPPED,
            AnalyticsEvent.CHISPA_VOTO_OPTIN_TAPPED,
            AnalyticsEvent.CHISPA_VOTO_OPTIN_NO_THANKS_TAPPED,
            AnalyticsEvent.CHISPA_VOTO_FEEDBACK_CLOSED_TAPPED,
            AnalyticsEvent.VALENTINES_21_OPTIN_TAPPED,
            AnalyticsEvent.VALENTINES_21_OPTIN_NO_THANKS_TAPPED,
            AnalyticsEvent.GAME_INTERSTITIAL_POSTIVE_CTA_TAPPED,
            AnalyticsEvent.GAME_INTERSTITIAL_NEGATIVE_CTA_TAPPED,
            AnalyticsEvent.GAME_INTERSTITIAL_CLOSE_CTA_TAPPED,
            AnalyticsEvent.GAME_INTERSTITIAL_INTERRUPTED,
            AnalyticsEvent.GAME_SWIPER_CLOSE_CTA_TAPPED,
            AnalyticsEvent.GAME_OPT_OUT_FLOW_SHOWN,
            AnalyticsEvent.GAME_START_CTA_TAPPED,
            AnalyticsEvent.GAME_SHARE_POSITIVE_CTA_TAPPED,
            AnalyticsEvent.GAME_SHARE_NEGATIVE_CTA_TAPPED,
            AnalyticsEvent.COVID_AWARENESS_ADD_BADGE_CTA_TAPPED,
            AnalyticsEvent.COVID_AWARENESS_SKIP_CTA_TAPPED,
            AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED,
            AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_DISMISSED,
            AnalyticsEvent.FILTER_DIALOG_UPDATE_CTA_TAPPED,
            AnalyticsEvent.FILTER_DIALOG_DISMISSED,
            AnalyticsEvent.STICKER_INTERSTITIAL_SELECT_CTA_TAPPED,
            AnalyticsEvent.STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED,
            AnalyticsEvent.PROFILE_FILTER_SELECTED,
            AnalyticsEvent.PROFILE_FILTER_OPTION_SELECTED,
            AnalyticsEvent.GAME_ENTRY_POINT_STARTED,
            AnalyticsEvent.GAME_START_CLICKED,
            AnalyticsEvent.GAME_SNOOZE_CLICKED,
            AnalyticsEvent.GAME_WEB_VIEW_CLICKED,
            AnalyticsEvent.AVOCADO_2021_ADD_BADGE_CTA_TAPPED,
            AnalyticsEvent.AVOCADO_2021_SKIP_CTA_TAPPED,
            AnalyticsEvent.HARLEM_AMAZON_2021_ADD_BADGE_CTA_TAPPED,
            AnalyticsEvent.HARLEM_AMAZON_2021_SKIP_CTA_TAPPED,
            AnalyticsEvent.DISTANCE_V2_INTERRUPTER_CTA_TAPPED,
            AnalyticsEvent.CMP_ACCEPT_CTA,
            AnalyticsEvent.CMP_PERSONALIZE_CTA,
            AnalyticsEvent.EMAIL_CAPTURE_CONTINUE,
            AnalyticsEvent.EMAIL_CAPTURE_SKIP,
            AnalyticsEvent.MARKETING_SELECTION_AGREE,
            AnalyticsEvent.MARKETING_SELECTION_DISAGREE,
            AnalyticsEvent.TMG_INTRO_GET_STARTED_CTA_TAPPED,
            AnalyticsEvent.TMG_INTRO_DISMISSED,
            AnalyticsEvent.LIVESTREAM_TOS_PROCEED,
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_DISPLAYED,
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_NEXT_CTA_CLICKED,
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_SKIPPED_CTA_CLICKED,
            AnalyticsEvent.LIVESTREAM_TOS_DISMISSED,
            AnalyticsEvent.LIVESTREAM_MARQUEE_TAPPED,
            AnalyticsEvent.LIVESTREAM_MARQUEE_FAILED_TO_LOAD,
            AnalyticsEvent.LIVESTREAM_MARQUEE_EMPTY_RESULTS,
            AnalyticsEvent.LIVESTREAM_TAB_TAPPED,
            AnalyticsEvent.LIVESTREAM_PERM_OPT_OUT_TAPPED,
            AnalyticsEvent.LIVESTREAM_TEMP_OPT_OUT_TAPPED,
            AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_SHOWN,
            AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_TAPPED,
            AnalyticsEvent.MEETME_PRIVACY_VIEWED,
            AnalyticsEvent.MEETME_TOS_VIEWED,
            AnalyticsEvent.LIVESTREAM_SUPPLEMENTAL_TOS_VIEWED,
            AnalyticsEvent.POPULAR_LIKES_TAPPED,
            AnalyticsEvent.POPULAR_LIKES_DISMISSED,
            AnalyticsEvent.SWLY_POPUP_TAPPED,
            AnalyticsEvent.SWLY_POPUP_DISMISSED,
            AnalyticsEvent.SWLY_M4_CATEGORY_TAPPED,
            AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_ON,
            AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_MODIFIED,
            AnalyticsEvent.SWLY_M4_EMPTY_STATE,
            AnalyticsEvent.SWLY_M4_EMPTY_STATE_BOOST,
            AnalyticsEvent.GALTEREX_MODAL_DISPLAYED,
            AnalyticsEvent.GALTEREX_MODAL_LIKE_CLICKED,
            AnalyticsEvent.GALTEREX_MODAL_SUPERLIKE_CLICKED
        )
    }

    @Provides
    @Singleton
    fun provideAppsFlyerEventTracker(@ApplicationContext context: Context, complianceManager: TrackingComplianceManager, scope: DispatcherProvider) : AppsFlyerEventTracker {
        // Reads the AppsFlyer list once, at the moment the tracker is built. A change to
        // getAppsFlyerEvents reaches this tracker only when Dagger next runs this provider.
        val events = getAppsFlyerEvents()

        // Named arguments tie each value to its constructor parameter, so reordering the
        // constructor's parameters does not swap these values. The DispatcherProvider goes in
        // under the name scope, and a fresh AppsFlyerEventAdapter is the eventTransformer.
        return AppsFlyerEventTracker(
            context = context,
            validEvents = events,
            eventTransformer = AppsFlyerEventAdapter(),
            complianceManager = complianceManager,
            scope = scope)
    }

    /**
     * The Firebase tracker takes the same config repo, event data repo, worker scheduler and
     * DispatcherProvider types as the PM API tracker. Whether both get the same instances depends
     * on how those types are bound elsewhere. Its event list reaches it only through the
     * FirebaseEventNameMapper passed as eventAdapter.
     */
    @Provides
    @Singleton
    fun provideFirebaseEventTracker(@ApplicationContext context: Context, scope: DispatcherProvider, configRepo: AnalyticsConfigRepo, eventDataRepo: EventDataRepo, analyticWorkerScheduler: AnalyticWorkerScheduler) : FirebaseEventTracker {
        // Each adapter gets a new instance per provider call.
        return FirebaseEventTracker(
            analyticWorkerScheduler = analyticWorkerScheduler,
            eventDataRepo = eventDataRepo,
            configRepo = configRepo,
            scope = scope,
            eventAdapter = FirebaseEventNameMapper(getFirebaseEvents()))
    }

    @Provides
    @Singleton
    fun providePmApiEventTracker(@ApplicationContext context: Context, scope: DispatcherProvider, eventRepo: EventRepo, sessionProvider: SessionProvider, configRepo: AnalyticsConfigRepo, eventDataRepo: EventDataRepo, analyticWorkerScheduler: AnalyticWorkerScheduler) : PmApiEventTracker {
        // The arguments are named.
        return PmApiEventTracker(
            analyticWorkerScheduler = analyticWorkerScheduler,
            eventAdapter = PmApiEventTracker2(getPmApiEvents()),
            eventDataRepo = eventDataRepo,
            configRepo = configRepo,
            scope = scope,
            eventRepo = eventRepo,
            appIdProvider = sessionProvider)
    }

    /**
     * Dagger binds this as a plain Set<AnalyticsEventTracker>, not a multibinding, so a new tracker
     * reaches consumers only if it is added as a parameter here and placed in the list below.
     */
    @Provides
    @Singleton
    fun provideEventTrackers(appsFlyerEventTracker: AppsFlyerEventTracker,
                             pmApiTracker: PmApiEventTracker,
                             firebaseEventTracker: FirebaseEventTracker) : Set<AnalyticsEventTracker> {
        // Consumers see the trackers in this order: AppsFlyer, PM API, Firebase. Each element must
        // be a subtype of AnalyticsEventTracker or this will not compile.
        return setOf(
            appsFlyerEventTracker,
            pmApiTracker,
            firebaseEventTracker
        )
    }
}

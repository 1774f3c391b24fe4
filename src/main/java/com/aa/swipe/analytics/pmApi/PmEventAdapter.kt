/*
 * Translates an analytics event constant into the event name string reported for it. It uses the
 * event's extra data only where a name depends on it. The single method is a stateless lookup: one
 * when expression maps each listed constant to a fixed name. A null type, or any constant with no
 * branch, yields null. Only the three livestream intro page events read extraData, building their
 * name from a page identifier in it. Two pairs of constants share one name, so those events cannot
 * be told apart by name.
 */
package com.aa.swipe.analytics.pmApi

import analytics.events.AnalyticsEvent
import analytics.AnalyticsKeys
import com.aa.swipe.analytics.eventTracking.EventAdapter

/**
 * Stateless EventAdapter implementation; it holds no fields, so one instance can serve any number
 * of calls.
 */
class PmEventAdapter : EventAdapter {
    /**
     * Returns the name for type, or null when type is null or has no branch below. The when takes
     * a nullable subject and has no null branch, so a null type reaches the else branch. The
     * returned strings are not derived from the constant names, so each must be edited by hand.
     * Changing a string changes the name this adapter reports for that event.
     */
    override fun getNameForEvent(
        type: AnalyticsEvent?,
        extraData: Map<String, String>?,
    ): String? =
        when (type) {
            // Each simple branch ignores extraData, so the same constant always yields the same
            // name whatever data comes with it.
            AnalyticsEvent.APP_LAUNCH -> "Launched"
            AnalyticsEvent.FACEBOOK_SIGN_IN -> "SignInAttempt"
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_SUCCESS -> "AuthenticationSuccess"
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_FAILURE -> "AuthenticationFailure"
            AnalyticsEvent.FACEBOOK_AUTHENTICATION_CANCELLED -> "AuthenticationCancelled"
            AnalyticsEvent.NEW_REGISTRATION_STARTED -> "NewRegistrationStarted"
            AnalyticsEvent.NEW_REGISTRATION_COMPLETED -> "NewRegistrationCompleted"
            // The reported name need not follow the constant: UPDATE_REGISTRATION_STARTED yields
            // "UpdateUserStarted", not a name built from "Registration".
            AnalyticsEvent.UPDATE_REGISTRATION_STARTED -> "UpdateUserStarted"
            AnalyticsEvent.UPDATE_REGISTRATION_COMPLETED -> "UpdateUserCompleted"
            // The registration and general location prompts map to one name, so both are reported
            // as the same event; the granted pair below is merged the same way.
            AnalyticsEvent.REGISTRATION_LOCATION_PROMPT, AnalyticsEvent.LOCATION_PROMPT ->
                "LocationPermissionRequested"
            AnalyticsEvent.REGISTRATION_LOCATION_GRANTED, AnalyticsEvent.LOCATION_GRANTED ->
                "LocationPermissionGranted"
            // The location services events keep names of their own, separate from the location
            // permission names above.
            AnalyticsEvent.LOCATION_SERVICE_PROMPT -> "LocationServicesRequested"
            AnalyticsEvent.LOCATION_SERVICE_GRANTED -> "LocationServicesGranted"
            AnalyticsEvent.NOTIFICATION_TOGGLE -> "NotificationsToggled"
            AnalyticsEvent.SOUND_TOGGLE -> "SoundToggled"
            AnalyticsEvent.AD_SHOWN -> "AdShown"
            AnalyticsEvent.AD_INTERACTION -> "AdInteraction"
            AnalyticsEvent.AD_LOAD_FAILURE -> "AdLoadFailure"
            AnalyticsEvent.DISPLAYED_FOR_SWIPE -> "UserDisplayedForSwipe"
            AnalyticsEvent.NOTIFICATION_RECEIVED -> "NotificationReceived"
            AnalyticsEvent.NOTIFICATION_CLICKED -> "NotificationClicked"
            AnalyticsEvent.NOTIFICATION_DISMISSED -> "NotificationDismissed"
            AnalyticsEvent.PAYMENT_SCREEN_VIEW -> "PaymentScreenViewed"
            AnalyticsEvent.PURCHASE_INITIATED -> "PurchaseInitiated"
            AnalyticsEvent.PURCHASE_COMPLETED -> "PurchaseCompleted"
            AnalyticsEvent.PURCHASE_CANCELED -> "PurchaseCanceled"
            AnalyticsEvent.PURCHASE_FAILED -> "PurchaseFailed"
            AnalyticsEvent.RESTORE_PURCHASE_INITIATED -> "RestorePurchaseInitiated"
            AnalyticsEvent.RESTORE_PURCHASE_COMPLETED -> "RestorePurchaseCompleted"
            AnalyticsEvent.RESTORE_PURCHASE_FAILED -> "RestorePurchaseFailed"
            AnalyticsEvent.RATE_CARD_DISMISSED -> "RateCardDismissed"
            AnalyticsEvent.PAYMENT_DISMISSED -> "PaymentDismissed"
            AnalyticsEvent.TUTORIAL_DISPLAYED -> "TutorialDisplayed"
            AnalyticsEvent.TUTORIAL_COMPLETED -> "TutorialCompleted"
            AnalyticsEvent.DIALOG_DISPLAYED -> "DialogDisplayed"
            AnalyticsEvent.DIALOG_RESPONSE -> "DialogResponse"
            AnalyticsEvent.BOOST_INITIATED -> "BoostInitiated"
            AnalyticsEvent.MUTUAL_MATCH_MESSAGE_SENT -> "MutualMatchMessageSent"
            // Casing is not uniform across names: these two start lower case while most others
            // start upper case, and each string is returned exactly as written.
            AnalyticsEvent.ELITE_DIALOG_SHOWN -> "eliteDialogShown"
            AnalyticsEvent.VALENTINES_DAY_DIALOG_SHOWN -> "valentinesDayDialogShown"
            AnalyticsEvent.SCREEN_VIEWED -> "ScreenViewed"
            AnalyticsEvent.SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED -> "SwlyTooltipPresented"
            AnalyticsEvent.SEE_WHO_LIKED_YOU_NAV_SELECTED -> "SwlyNavSelected"
            // Unlike its neighbours this name has no "Swly" prefix, so it differs in form from the
            // other see-who-liked-you names.
            AnalyticsEvent.SEE_WHO_LIKED_YOU_TOOLTIP_TAPPED -> "TooltipTapped"
            AnalyticsEvent.SEE_WHO_LIKED_YOU_CTA_TAP -> "SwlyCTATap"
            AnalyticsEvent.SEE_WHO_LIKED_YOU_SCROLL_END -> "SwlyScrollEnd"
            AnalyticsEvent.SEE_WHO_LIKED_YOU_PROFILE_TAP -> "SwlyProfileTap"
            AnalyticsEvent.SEARCH_DISTANCE_UPDATE_TAPPED -> "SearchDistanceDialogUpdateTapped"
            AnalyticsEvent.SEARCH_DISTANCE_DISMISSED_TAPPED -> "SearchDistanceDialogDismissed"
            AnalyticsEvent.BLK_VOICES_OPT_IN_SHARE_MY_VOICE_TAPPED -> "BLKVoicesOptInShareMyVoiceTapped"
            AnalyticsEvent.BLK_VOICES_OPT_IN_NO_THANKS_TAPPED -> "BLKVoicesOptInNoThanksTapped"
            AnalyticsEvent.BLK_VOICES_FEEDBACK_CLOSE_TAPPED -> "BLKVoicesFeedbackCloseTapped"
            AnalyticsEvent.BLK_BUS_MO_FEEDBACK_CLOSE_TAPPED -> "BLKBusMoFeedbackCloseTapped"
            AnalyticsEvent.BLK_BUS_MO_OPT_IN_BOSS_TAPPED -> "BLKBusMoOptInBossTapped"
            AnalyticsEvent.BLK_BUS_MO_OPT_NO_THANKS_TAPPED -> "BLKBusMoOptInNoThanksTapped"
            AnalyticsEvent.CHISPA_VOTO_OPTIN_TAPPED -> "ChispaVotoOptInTapped"
            AnalyticsEvent.CHISPA_VOTO_OPTIN_NO_THANKS_TAPPED -> "ChispaVotoOptInNoThanksTapped"
            AnalyticsEvent.CHISPA_VOTO_FEEDBACK_CLOSED_TAPPED -> "ChispaVotoFeedbackCloseTapped"
            AnalyticsEvent.BRAND_SURVEY_SKIPPED -> "BrandSurveySkipped"
            AnalyticsEvent.BRAND_SURVEY_NO_DATA -> "BrandSurveyNoData"
            AnalyticsEvent.BRAND_SURVEY_LOAD_FAILED -> "BrandSurveyLoadFailed"
            AnalyticsEvent.VALENTINES_21_OPTIN_TAPPED -> "VDay21OptInTapped"
            AnalyticsEvent.VALENTINES_21_OPTIN_NO_THANKS_TAPPED -> "VDay21OptInNoThanksTapped"
            AnalyticsEvent.GAME_INTERSTITIAL_POSTIVE_CTA_TAPPED -> "GameInterstitialPositiveCTATapped"
            AnalyticsEvent.GAME_INTERSTITIAL_NEGATIVE_CTA_TAPPED -> "GameInterstitialNegativeCTATapped"
            AnalyticsEvent.GAME_SHARE_POSITIVE_CTA_TAPPED -> "GameSharePositiveCTATapped"
            AnalyticsEvent.GAME_SHARE_NEGATIVE_CTA_TAPPED -> "GameShareNegativeCTATapped"
            AnalyticsEvent.GAME_INTERSTITIAL_CLOSE_CTA_TAPPED -> "GameInterstitialCloseCTATapped"
            AnalyticsEvent.GAME_INTERSTITIAL_INTERRUPTED -> "GameInterstitialInterrupted"
            AnalyticsEvent.GAME_SWIPER_CLOSE_CTA_TAPPED -> "GameSwiperCloseCTATapped"
            AnalyticsEvent.GAME_OPT_OUT_FLOW_SHOWN -> "GameOptOutFlowShown"
            AnalyticsEvent.GAME_START_CTA_TAPPED -> "GameStartCTATapped"
            AnalyticsEvent.COVID_AWARENESS_ADD_BADGE_CTA_TAPPED -> "CovidAwarenessAddBadgeCTATapped"
            AnalyticsEvent.COVID_AWARENESS_SKIP_CTA_TAPPED -> "CovidAwarenessSkipCTATapped"
            AnalyticsEvent.AVOCADO_2021_ADD_BADGE_CTA_TAPPED -> "AvocadoOptInTapped"
            AnalyticsEvent.AVOCADO_2021_SKIP_CTA_TAPPED -> "AvocadoOptInNoThanksTapped"
            AnalyticsEvent.HARLEM_AMAZON_2021_ADD_BADGE_CTA_TAPPED -> "HarlemAmazonOptInTapped"
            AnalyticsEvent.HARLEM_AMAZON_2021_SKIP_CTA_TAPPED -> "HarlemAmazonSkipTapped"
            AnalyticsEvent.DISTANCE_V2_INTERRUPTER_CTA_TAPPED -> "SearchDistanceInterruptorCTATapped"
            AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED -> "ProfileAttributesDialogUpdateTapped"
            AnalyticsEvent.PROFILE_ATTRIBUTES_DIALOG_DISMISSED -> "ProfileAttributesDialogDismissed"
            AnalyticsEvent.FILTER_DIALOG_UPDATE_CTA_TAPPED -> "FilterDialogUpdateTapped"
            AnalyticsEvent.FILTER_DIALOG_DISMISSED -> "FilterDialogDismissed"
            AnalyticsEvent.STICKER_INTERSTITIAL_SELECT_CTA_TAPPED -> "StickerInterstitialSelectTapped"
            AnalyticsEvent.STICKER_INTERSTITIAL_MAYBE_LATER_TAPPED -> "StickerInterstitialMaybeLaterTapped"
            AnalyticsEvent.PROFILE_FILTER_SELECTED -> "ProfileFilterSelected"
            AnalyticsEvent.PROFILE_FILTER_OPTION_SELECTED -> "ProfileFilterOptionSelected"
            AnalyticsEvent.GAME_ENTRY_POINT_STARTED -> "GameEntryPointStarted"
            AnalyticsEvent.GAME_START_CLICKED -> "GameStartClicked"
            AnalyticsEvent.GAME_SNOOZE_CLICKED -> "GameSnoozeClicked"
            AnalyticsEvent.GAME_WEB_VIEW_CLICKED -> "GameWebViewCTAClicked"
            AnalyticsEvent.PROFILE_EXPANDED -> "ProfileExpanded"
            AnalyticsEvent.UNMATCH -> "Unmatch"
            AnalyticsEvent.CMP_ACCEPT_CTA -> "CMPAcceptCTA"
            AnalyticsEvent.CMP_PERSONALIZE_CTA -> "CMPPersonalizeCTA"
            AnalyticsEvent.EMAIL_CAPTURE_CONTINUE -> "EmailCaptureContinue"
            AnalyticsEvent.EMAIL_CAPTURE_SKIP -> "EmailCaptureSkip"
            AnalyticsEvent.MARKETING_SELECTION_AGREE -> "MarketingSelectionAgree"
            AnalyticsEvent.MARKETING_SELECTION_DISAGREE -> "MarketingSelectionDisagree"
            AnalyticsEvent.TMG_INTRO_GET_STARTED_CTA_TAPPED -> "TMGIntroGetStartedCTATapped"
            AnalyticsEvent.TMG_INTRO_DISMISSED -> "TMGIntroDismissed"
            AnalyticsEvent.LIVESTREAM_TOS_DISMISSED -> "LiveStreamTOSDismissed"
            // Page-numbered name: with extraData mapping PAGE_IDENTIFIER to "3" this yields
            // "LiveStreamIntroPage3Displayed". When extraData is null or has no PAGE_IDENTIFIER
            // entry, the page falls back to "1", giving "LiveStreamIntroPage1Displayed".
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_DISPLAYED -> {
                // The value under PAGE_IDENTIFIER is inserted as given, with no check that it is a
                // number, so whatever text it holds becomes part of the name.
                if (extraData != null) {
                    "LiveStreamIntroPage${extraData[AnalyticsKeys.PAGE_IDENTIFIER] ?: "1"}Displayed"
                } else {
                    "LiveStreamIntroPage1Displayed"
                }
            }
            // Same page rule as above with a "NextCTAClicked" suffix; for example, page "2" yields
            // "LiveStreamIntroPage2NextCTAClicked".
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_NEXT_CTA_CLICKED -> {
                if (extraData != null) {
                    "LiveStreamIntroPage${extraData[AnalyticsKeys.PAGE_IDENTIFIER] ?: "1"}NextCTAClicked"
                } else {
                    "LiveStreamIntroPage1NextCTAClicked"
                }
            }
            AnalyticsEvent.LIVESTREAM_INTRO_PAGE_SKIPPED_CTA_CLICKED -> {
                // The null test is written the other way round here, but the result matches the
                // two branches above. A null map or missing key gives page 1, otherwise the stored
                // page value is used, and the name ends in "SkipCTAClicked".
                if (extraData == null) {
                    "LiveStreamIntroPage1SkipCTAClicked"
                } else {
                    "LiveStreamIntroPage${extraData[AnalyticsKeys.PAGE_IDENTIFIER] ?: "1"}SkipCTAClicked"
                }
            }
            // Only the intro page events above vary by page; the terms-of-service, marquee and
            // opt-out events from here on have fixed names.
            AnalyticsEvent.LIVESTREAM_TOS_PROCEED -> "LiveStreamTOSProceed"
            AnalyticsEvent.LIVESTREAM_MARQUEE_TAPPED -> "LiveStreamMarqueeTapped"
            AnalyticsEvent.LIVESTREAM_MARQUEE_FAILED_TO_LOAD -> "LiveStreamMarqueeFailedToLoad"
            AnalyticsEvent.LIVESTREAM_MARQUEE_EMPTY_RESULTS -> "LiveStreamMarqueeEmptyResults"
            AnalyticsEvent.LIVESTREAM_TAB_TAPPED -> "LiveStreamTabTapped"
            AnalyticsEvent.LIVESTREAM_PERM_OPT_OUT_TAPPED -> "LiveStreamPermOptOutTapped"
            AnalyticsEvent.LIVESTREAM_TEMP_OPT_OUT_TAPPED -> "LiveStreamTempOptOutTapped"
            AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_SHOWN -> "LiveStreamFollowLiveIndicatorShown"
            AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_TAPPED -> "LiveStreamFollowLiveIndicatorTapped"
            AnalyticsEvent.MEETME_PRIVACY_VIEWED -> "MeetMePrivacyViewed"
            AnalyticsEvent.MEETME_TOS_VIEWED -> "MeetMeTOSViewed"
            AnalyticsEvent.LIVESTREAM_SUPPLEMENTAL_TOS_VIEWED -> "LiveStreamSupplementalTOSViewed"
            AnalyticsEvent.POPULAR_LIKES_TAPPED -> "PopularLikesTapped"
            AnalyticsEvent.POPULAR_LIKES_DISMISSED -> "PopularLikesDismissed"
            // The SWLY popup constants are reported under "TopLikePopUp" names rather than names
            // based on SWLY.
            AnalyticsEvent.SWLY_POPUP_TAPPED -> "TopLikePopUpTapped"
            AnalyticsEvent.SWLY_POPUP_DISMISSED -> "TopLikePopUpDismissed"
            // These names use dots as separators, for example "SWLY.v4.CategoryTapped", unlike the
            // joined words used elsewhere.
            AnalyticsEvent.SWLY_M4_CATEGORY_TAPPED -> "SWLY.v4.CategoryTapped"
            AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_ON -> "SWLY.v4.GlobalFilterOn"
            AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_MODIFIED -> "SWLY.v4.GlobalFilterModified"
            AnalyticsEvent.SWLY_M4_EMPTY_STATE -> "SWLY.v4.EmptyStateVisited"
            AnalyticsEvent.SWLY_M4_EMPTY_STATE_BOOST -> "SWLY.v4.EmptyStateBoostCTA"
            // These three names repeat the constant names themselves, upper case with underscores.
            // Any constant with no branch, and a null type, falls through past this point to the
            // else branch and returns null.
            AnalyticsEvent.GALTEREX_MODAL_DISPLAYED -> "GALTEREX_MODAL_DISPLAYED"
            AnalyticsEvent.GALTEREX_MODAL_LIKE_CLICKED -> "GALTEREX_MODAL_LIKE_CLICKED"
            AnalyticsEvent.GALTEREX_MODAL_SUPERLIKE_CLICKED -> "GALTEREX_MODAL_SUPERLIKE_CLICKED"
            else -> null
        }
}

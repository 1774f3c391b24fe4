/*
 * Holds shared string constants and one mutable value, the current user id in prefsUserId. The
 * const values are grouped by headings into request command names, which are lowerCamelCase, and
 * screen or component identifiers, which are mostly UpperCamelCase. Kotlin inlines each const val
 * into the code that uses it, so a changed value reaches a caller only when that caller is
 * recompiled. prefsUserId is read by AnalyticsUtil.logScreenViewed on each call.
 */
package com.aa.swipe.util

object Constants {

    /**
     * Starts empty and is the only var here; logScreenViewed copies whatever it holds at call time
     * into the USER_ID parameter, so screen views logged before it is assigned carry the initial
     * value.
     */
    var prefsUserId: String = ""

    /**
     * These six commands sit above the Request commands heading but follow the same lowerCamelCase
     * style as the values below it.
     */
    const val IDENTIFY: String = "identify"
    const val ENABLE_AUTO_RENEW: String = "enableAutoRenew"
    const val DISABLE_AUTO_RENEW: String = "disableAutoRenew"
    /**
     * The value does not spell out the constant's name, so a text search for the name will not
     * find the literal; refer to it through the constant.
     */
    const val GRANT_SUPER_LIKES: String = "grantGalteRex"
    const val GET_SYSTEM_NOTIFICATIONS: String = "getSystemNotifications"
    const val ACCEPT_SYSTEM_NOTIFICATIONS: String = "acceptSystemNotifications"

    /**
     * Request commands
     *
     */
    const val UPDATE_USER: String = "updateUser"
    /**
     * From UPDATE_USER to BLOCK_USERS each value is the constant's name in lowerCamelCase, for
     * example UPDATE_SEARCH_CRITERIA becomes updateSearchCriteria, except that GET_IAP_RATE_CARD
     * keeps IAP in capitals as getIAPRateCard.
     */
    const val VERIFY_SMS_CODE: String = "verifySmsCode"
    const val REQUEST_SMS_CODE: String = "requestSmsCode"
    const val MARK_CONVERSATION_AS_READ: String = "markConversationAsRead"
    const val UPDATE_SEARCH_CRITERIA: String = "updateSearchCriteria"
    const val UPDATE_LOCATION: String = "updateLocation"
    const val REGISTER_FOR_PUSH: String = "registerForPush"
    const val REGISTER_SWIPE_RESPONSE: String = "registerSwipeResponse"
    const val REWIND_SWIPE_RESPONSE: String = "rewindSwipeResponse"
    const val UPLOAD_PHOTO: String = "uploadPhoto"
    const val DELETE_PHOTO: String = "deletePhoto"
    const val SEND_MESSAGE: String = "sendMessage"
    const val GET_CONVERSATION: String = "getConversation"
    const val GET_USER: String = "getUser"
    const val GET_USER_ME: String = "getUserMe"
    const val INITIATE_BOOST: String = "initiateBoost"
    const val GET_USER_PREFERENCES: String = "getUserPreferences"
    const val GET_PREMIUM: String = "getPremium"
    const val GET_NEW_ACTIVITY: String = "getNewActivity"
    const val GET_BALANCES: String = "getBalances"
    const val GET_TAXES: String = "getTaxes"
    const val GET_SUBSCRIPTION: String = "getSubscription"
    const val GET_RATE_CARD: String = "getRateCard"
    const val GET_IAP_RATE_CARD: String = "getIAPRateCard"
    const val GET_BOOST_SUMMARY: String = "getBoostSummary"
    const val SEARCH_FOR_USERS: String = "searchForUsers"
    const val SEND_NEW_ORDER: String = "sendNewOrder"
    /**
     * SUBSCRIBE is the lowercase subscribe, unlike SUBSCRIBE_ACTIVITY's SubscribeActivity further
     * down, so the two values differ even though they share a stem.
     */
    const val SUBSCRIBE: String = "subscribe"
    const val SET_AUTO_RENEW: String = "setAutoRenew"
    const val SEND_ORDER: String = "sendOrder"
    const val REPORT_USER: String = "reportUser"
    const val RESTORE_ORDER: String = "restoreOrder"
    const val GET_COMMUNITY_INFO: String = "getCommunityInfo"
    const val GET_SUBSCRIPTION_PACKAGES: String = "getSubscriptionPackages"
    const val DELETE_ACCOUNT: String = "deleteAccount"
    const val BLOCK_USERS: String = "blockUsers"

    /**
     * Fragments and Activities identifiers
     *
     */
    const val PUSH_HANDLER_FACTORY: String = "PushHandlerFactory"
    /**
     * From here on the values are literals typed out in full rather than read from a class, so
     * renaming a class leaves its identifier unchanged; most match the constant's name, but this
     * one, AFEventTracker, is shorter than it.
     */
    const val APPS_FLYER_EVENT_TRACKER: String = "AFEventTracker"
    const val MAIN_ACTIVITY: String = "MainActivity"
    const val ONBOARDING_ACTIVITY: String = "OnboardingActivity"
    const val PROFILE_EDIT_INTERSTITIAL_FRAGMENT: String = "ProfileEditInterstitialFragment"
    const val STICKER_INTERSTITIAL_FRAGMENT: String = "StickerInterstitialFragment"
    const val USER_DETAILS_ACTIVITY: String = "UserDetailsActivity"
    const val STICKER_DETAILS_ACTIVITY: String = "StickerDetailsActivity"
    const val STICKER_SEARCH_ACTIVITY: String = "StickerSearchActivity"
    const val SWIPE_FRAGMENT: String = "SwipeFragment"
    /**
     * The value drops the year that the constant's name has, and
     * VALENTINES_21_OPTIN_DIALOG_FRAGMENT below drops the Fragment suffix, so a literal can't
     * always be derived from its constant's name.
     */
    const val AVOCADOS_2021_DIALOG_FRAGMENT: String = "AvocadosDialogFragment"
    const val VOTING_QUESTIONS_ACTIVITY: String = "VotingQuestionsActivity"
    const val VOTING_GAME_INTERSTITIAL_ACTIVITY: String = "VotingGameInterstitialActivity"
    const val HARLEM_AMAZON_2021_DIALOG_FRAGMENT: String = "HarlemAmazonDialogFragment"
    const val FILTER_INTERSTITIAL_FRAGMENT: String = "FilterInterstitialFragment"
    const val COVID_INTERSTITIAL_FRAGMENT: String = "CovidInterstitialFragment"
    const val STOP_LIVE_ACTIVITY: String = "StopLiveActivity"
    const val STOP_LIVE_FEEDBACK_ACTIVITY: String = "StopLiveFeedbackActivity"
    const val VALENTINES_DAY_INTERSTITIAL_FRAGMENT: String = "ValentinesDayInterstitialFragment"
    const val VALENTINES_21_OPTIN_DIALOG_FRAGMENT: String = "Valentines21OptInDialog"
    const val INTERSTITIAL_FRAGMENT: String = "InterstitialFragment"
    const val BOOST_YOUR_PROFILE_DIALOG_FRAGMENT: String = "BoostYourProfileDialogFragment"
    /**
     * The value's wording differs from the constant's name, so it cannot be derived from
     * SUPER_LIKES; match on the constant.
     */
    const val SUPER_LIKES_MODAL_FRAGMENT: String = "GalteRexModalFragment"
    const val BRAND_SURVEY_FRAGMENT: String = "BrandSurveyFragment"
    /**
     * SubscribeActivity2 differs from SUBSCRIBE_ACTIVITY's SubscribeActivity only by the trailing
     * digit.
     */
    const val SUBSCRIBE_ACTIVITY_2: String = "SubscribeActivity2"
    const val PHOTO_PICKER_ACTIVITY: String = "PhotoPickerActivity"
    const val SHOW_MY_PROFILE_FRAGMENT: String = "ShowMyProfileFragment"
    const val APP_CONFIG_LOADER: String = "AppConfigLoader"
    const val VACCINE_AWARENESS_DIALOG_FRAGMENT: String = "VaccineAwarenessDialogFragment"
    const val ELITE_INTERSTITIAL_FRAGMENT: String = "EliteInterstitialFragment"
    const val SHARE_MANAGER: String = "ShareManager"
    const val BOOST_ACTIVE_DIALOG_FRAGMENT: String = "BoostActiveDialogFragment"
    const val BOOST_SUMMARY_DIALOG_FRAGMENT: String = "BoostSummaryDialogFragment"
    const val SWIPE_LOCATION_CLIENT: String = "SwipeLocationClient"
    /**
     * Values here read SeeWhoLikedYouActivity and SeeWhoLikedYouFragment while SWLY_POPUP_FRAGMENT
     * keeps Swly, so the literal prefix varies within this group.
     */
    const val SWLY_ACTIVITY: String = "SeeWhoLikedYouActivity"
    const val SWLY_FRAGMENT: String = "SeeWhoLikedYouFragment"
    const val SWLY_POPUP_FRAGMENT: String = "SwlyPopupFragment"
    const val POPULAR_LIKES_FRAGMENT: String = "PopularLikesFragment"
    /**
     * Unlike its neighbours this value puts underscores between words, so it does not follow the
     * class-name pattern of the other identifiers.
     */
    const val SWLY_M4_FILTERS: String = "Swly_M4_Filters"
    const val ACCOUNT_NOT_FOUND_FRAGMENT: String = "AccountNotFoundFragment"
    const val BLOCKED_ACTIVITY: String = "BlockedActivity"
    /**
     * The value uses BlkBusMo where the constant says BBM, while BBM_EXPERIENCE_ACTIVITY below
     * uses Bbm in its value.
     */
    const val BBM_OPTIN_DIALOG_FRAGMENT: String = "BlkBusMoOptInDialogFragment"
    const val BLK_VOICE_OPTIN_DIALOG_FRAGMENT: String = "BlkVoiceOptInDialogFragment"
    const val VOTING_GAME_JUMP_ACTIVITY: String = "VotingGameJumpActivity"
    const val BBM_EXPERIENCE_ACTIVITY: String = "BbmExperienceActivity"
    const val BLK_VOICE_FEEDBACK_ACTIVITY: String = "BlkVoiceFeedbackActivity"

    // Fragments (Capture flow)
    const val CAPTURE_SEEKING_FRAGMENT: String = "CaptureSeekingFragment"
    /**
     * Each value here is its constant's name in UpperCamelCase, apart from QADiagnosticsFragment
     * keeping QA in capitals; the heading also covers the sign-in, SMS, account and terms entries,
     * not only capture screens.
     */
    const val CAPTURE_GENDER_FRAGMENT: String = "CaptureGenderFragment"
    const val CAPTURE_NAME_FRAGMENT: String = "CaptureNameFragment"
    const val CAPTURE_BIRTHDAY_FRAGMENT: String = "CaptureBirthdayFragment"
    const val CAPTURE_ROOTS_FRAGMENT: String = "CaptureRootsFragment"
    const val CAPTURE_ABOUT_ME_FRAGMENT: String = "CaptureAboutMeFragment"
    const val CAPTURE_PHOTO_FRAGMENT: String = "CapturePhotoFragment"
    const val CAPTURE_LOCATION_FRAGMENT: String = "CaptureLocationFragment"
    const val CAPTURE_EMAIL_FRAGMENT: String = "CaptureEmailFragment"
    const val CAPTURE_DENOMINATIONS_FRAGMENT: String = "CaptureDenominationsFragment"
    const val SIGN_IN_FRAGMENT: String = "SignInFragment"
    const val SMS_CODE_FRAGMENT: String = "SmsCodeFragment"
    const val QA_DIAGNOSTICS_FRAGMENT: String = "QADiagnosticsFragment"
    const val ACCOUNT_FRAGMENT: String = "AccountFragment"
    const val SMS_PHONE_FRAGMENT: String = "SmsPhoneFragment"
    const val UPDATE_TERMS_FRAGMENT: String = "UpdateTermsFragment"
    const val COUNTRY_CODE_PICKER_FRAGMENT: String = "CountryCodePickerFragment"
    const val LINK_ACCOUNT_FRAGMENT: String = "LinkAccountFragment"

    // Activities
    const val EDIT_USER_ACTIVITY: String = "EditUserActivity"
    /**
     * Several values here add words the constant omits, such as WritePromptAnswerActivity and
     * SelectDenominationsActivity, and the group also holds GameQuestionsFragment,
     * ConnectionsFragment and FcmRegistrationWorker, which do not end in Activity.
     */
    const val TUTORIAL_ACTIVITY: String = "TutorialActivity"
    const val PHOTO_ACTIVITY: String = "PhotoActivity"
    const val WRITE_ANSWER_ACTIVITY: String = "WritePromptAnswerActivity"
    const val PAYMENT_ACTIVITY: String = "PaymentActivity"
    const val SLIDER_SETTING_ACTIVITY: String = "SliderSettingActivity"
    const val SELECT_PROFILE_SETTING_ACTIVITY: String = "SelectProfileSettingActivity"
    const val SELECT_PROMPT_ACTIVITY: String = "SelectPromptActivity"
    const val SELECT_DENOM_ACTIVITY: String = "SelectDenominationsActivity"
    const val SELECT_ROOTS_ACTIVITY: String = "SelectRootsActivity"
    const val CONSENT_ACTIVITY: String = "ConsentActivity"
    const val RATE_CARD_ACTIVITY: String = "RateCardActivity"
    const val GAME_QUESTIONS_ACTIVITY: String = "GameQuestionsActivity"
    const val GAME_INTERSTITIAL_ACTIVITY: String = "GameInterstitialActivity"
    const val GAME_QUESTIONS_FRAGMENT: String = "GameQuestionsFragment"
    const val VOTING_GAME_WEB_ACTIVITY: String = "VotingGameWebActivity"
    const val WEB_VIEW_ACTIVITY: String = "WebViewActivity"
    const val LIVE_BROADCAST_FRAGMENT_ACTIVITY: String = "LiveBroadcastFragmentActivity"
    const val MATCH_ACTIVITY: String = "MatchActivity"
    const val CONVERSATION_ACTIVITY: String = "ConversationActivity"
    const val CONNECTIONS_FRAGMENT: String = "ConnectionsFragment"
    const val SIGN_IN_ACTIVITY: String = "SignInActivity"
    const val MEMBERSHIP_DETAILS_ACTIVITY: String = "MembershipDetailsActivity"
    const val SUBSCRIBE_ACTIVITY: String = "SubscribeActivity"
    const val FCM_REGISTRATION_WORKER: String = "FcmRegistrationWorker"
    const val RECEIPT_ACTIVITY: String = "ReceiptActivity"
    const val SMS_AUTH_ACTIVITY: String = "SmsAuthActivity"
    const val SPLASH_ACTIVITY: String = "SplashActivity"

    // Dialog Fragments
    const val COVID_CHOICES_ACTIVITY: String = "CovidChoicesActivity"
    /**
     * This heading also covers values ending in Activity, namely CovidChoicesActivity, RSOActivity
     * and FeedbackActivity, so the heading does not fix the kind of component a value names.
     */
    const val REPORT_DIALOG_FRAGMENT: String = "ReportDialogFragment"
    const val LIVE_STREAM_TOS_FRAGMENT: String = "LiveStreamTermsOfServiceFragment"
    const val LIVE_STREAM_INTRO_INTERSTITIAL_FRAGMENT: String = "LiveStreamIntroInterstitialFragment"
    const val EMAIL_ALERT_DIALOG_FRAGMENT: String = "EmailAlertDialogFragment"
    const val RSO_ACTIVITY: String = "RSOActivity"
    const val RATE_APP_DIALOG_FRAGMENT: String = "RateAppDialogFragment"
    const val FEEDBACK_ACTIVITY: String = "FeedbackActivity"

    /**
     * These two values sit outside any heading and are UpperCamelCase like the identifiers, but
     * neither ends in a component suffix.
     */
    const val EXISTING_MEMBER: String = "ExistingMember"
    const val NEW_MEMBER: String = "NewMember"

    // Preferences
    const val SETTINGS_ACTIVITY: String = "SettingsActivity"
    const val PUSH_NOTIFICATION_SETTINGS_ACTIVITY: String = "PushNotificationSettingsActivity"
    /**
     * The value uses Notifications in the plural, unlike PushNotificationSettingsActivity on the
     * line above, so the two literals are not built to one pattern.
     */
    const val EMAIL_NOTIFICATION_SETTINGS_ACTIVITY: String = "EmailNotificationsSettingsActivity"
    /**
     * UserActivity is distinct from USER_DETAILS_ACTIVITY's UserDetailsActivity and
     * EDIT_USER_ACTIVITY's EditUserActivity.
     */
    const val USER_ACTIVITY: String = "UserActivity"
}

/*
 * Holds the fixed strings and numbers that other code in the app refers to by name. These are
 * screen and class tags, request names, keys for passed values together with the values they
 * accept, a few time spans in milliseconds and six thumbnail positions. Every member except
 * prefsUserId is a compile-time constant, so none of them changes while the app runs. Several
 * constants hold strings that differ from their own names, and three pairs of constants share one
 * string, so matching code has to go by the value.
 */
package com.elvodex.util

/**
 * Being a Kotlin object, this has exactly one instance. Each const val is copied into every use
 * site when that site compiles. Renaming a constant therefore breaks its callers at build time,
 * while changing a value quietly changes what every caller sends or compares.
 */
object AppConstants {

    /**
     * String comparison is case-sensitive, so the value must match a tag letter for letter;
     * "USDIntroActivity" and "UsdIntroActivity" count as different tags.
     */
    const val USD_INTRO_ACTIVITY = "USDIntroActivity"

    const val ACCOUNT_FRAGMENT = "AccountFragment"
    /**
     * Shares the "NotesButtonRC" suffix with SWIPER_NOTES_RC below, but the dotted prefix makes
     * the two strings distinct.
     */
    const val ACCOUNT_NOTES_RC = "Account.NotesButtonRC"
    const val ACCOUNT_NOT_FOUND_FRAGMENT = "AccountNotFoundFragment"
    const val ACCEPT_SYSTEM_NOTIFICATIONS = "acceptSystemNotifications"
    const val ACTION_PERFORMED = "ActionPerformed"
    const val ALC_DISCOUNTS_INTERSTITIAL_FRAGMENT = "AlcDiscountsInterstitialFragment"
    const val ARE_YOU_SURE_FRAGMENT = "AreYouSureFragment"
    /**
     * The string carries no year, unlike the constant's name, so searching logs for "2021" will
     * not find this tag.
     */
    const val AVOCADOS_2021_DIALOG_FRAGMENT = "AvocadosDialogFragment"
    const val BBM_EXPERIENCE_ACTIVITY = "BbmExperienceActivity"
    /**
     * The value is spelled "BlkBusMoOptInDialogFragment", not with the BBM letters of the name;
     * searches have to use the string.
     */
    const val BBM_OPTIN_DIALOG_FRAGMENT = "BlkBusMoOptInDialogFragment"
    const val BILLING_CLIENT = "BillingClient"
    const val BLK_VOICE_FEEDBACK_ACTIVITY = "BlkVoiceFeedbackActivity"
    const val BLK_VOICE_OPTIN_DIALOG_FRAGMENT = "BlkVoiceOptInDialogFragment"
    const val BLOCKED_ACTIVITY = "BlockedActivity"
    const val BOOST_ACTIVE_DIALOG_FRAGMENT = "BoostActiveDialogFragment"
    const val BOOST_SUMMARY_DIALOG_FRAGMENT = "BoostSummaryDialogFragment"
    const val BOOST_YOUR_PROFILE_DIALOG_FRAGMENT = "BoostYourProfileDialogFragment"
    const val CAPTURE_ABOUT_ME_FRAGMENT = "CaptureAboutMeFragment"
    const val CAPTURE_AGE_ASSURANCE_FRAGMENT = "CaptureAgeAssuranceFragment"
    const val CAPTURE_BIRTHDAY_FRAGMENT = "CaptureBirthdayFragment"
    const val CAPTURE_DENOMINATIONS_ACTIVITY = "CaptureDenominationsActivity"
    const val CAPTURE_DENOMINATIONS_FRAGMENT = "CaptureDenominationsFragment"
    const val CAPTURE_EMAIL_FRAGMENT = "CaptureEmailFragment"
    const val CAPTURE_EMAIL_VERIFICATION = "CaptureEmailVerificationFragment"
    const val CAPTURE_EDUCATION_FRAGMENT = "CaptureEducationFragment"
    const val CAPTURE_FRIENDSHIP_FRAGMENT = "CaptureFriendshipFragment"
    const val CAPTURE_GENDER_FRAGMENT = "CaptureGenderFragment"
    const val CAPTURE_LOCATION_FRAGMENT = "CaptureLocationFragment"
    const val CAPTURE_NAME_FRAGMENT = "CaptureNameFragment"
    const val CAPTURE_NOTIFICATION_FRAGMENT = "CaptureNotificationFragment"
    const val CAPTURE_OCCUPATION_FRAGMENT = "CaptureOccupationFragment"
    const val CAPTURE_SELFIE_VERIFICATION_ACTIVITY = "CaptureSelfieVerificationActivity"
    const val CAPTURE_ROOTS_ACTIVITY = "CaptureRootsActivity"
    const val CAPTURE_ROOTS_FRAGMENT = "CaptureRootsFragment"
    const val CAPTURE_PHOTO_FRAGMENT = "CapturePhotoFragment"
    const val CAPTURE_PRONOUNS_FRAGMENT = "CapturePronounsFragment"
    const val CAPTURE_WRITTEN_PROMPTS = "CaptureWrittenPromptsFragment"
    /**
     * The value leaves out the word "Status" that appears in the constant's name.
     */
    const val CAPTURE_RELATIONSHIP_STATUS_FRAGMENT = "CaptureRelationshipFragment"
    const val CAPTURE_COMPATIBILITY_FRAGMENT = "CaptureCompatibilityFragment"
    /**
     * The value uses "DordaRia" where the name says CURRENTLY_INTO. The same is true of every
     * CURRENTLY_INTO_ constant further down whose value has a word prefix.
     */
    const val CAPTURE_CURRENTLY_INTO_FRAGMENT = "CaptureDordaRiaFragment"
    const val CAPTURE_DATING_FRAGMENT = "CaptureDatingFragment"
    const val CAPTURE_INTENTION_FRAGMENT = "CaptureIntentionFragment"
    const val CAPTURE_SEEKING_FRAGMENT = "CaptureSeekingFragment"
    const val CONNECTIONS_FRAGMENT = "ConnectionsFragment"
    const val DATING_INTENT_FRAGMENT = "DatingIntentFragment"
    const val EDIT_USER_ACTIVITY = "EditUserActivity"
    const val EMAIL_ALERT_DIALOG_FRAGMENT = "EmailAlertDialogFragment"
    /**
     * The value says "Notifications" (plural), while the push and SMS settings tags at 84 and 272
     * say "Notification".
     */
    const val EMAIL_NOTIFICATION_SETTINGS_ACTIVITY = "EmailNotificationsSettingsActivity"
    const val EVENT_REPO = "EventRepo"
    const val FCM_REGISTRATION_WORKER = "FcmRegistrationWorker"
    /**
     * The value puts the words in a different order from the name: "UpdateUserGenderUseCase".
     */
    const val GENDER_UPDATE_USECASE = "UpdateUserGenderUseCase"
    const val RATE_CARD_ACTIVITY = "RateCardActivity"
    const val SIGN_IN_ACTIVITY = "SignInActivity"
    const val SIGN_IN_FRAGMENT = "SignInFragment"
    const val COUNTRY_CODE_PICKER_FRAGMENT = "CountryCodePickerFragment"
    const val EMPTY_USER = "00000000-0000-0000-0000-000000000000"
    const val ONBOARDING_ACTIVITY = "OnboardingActivity"
    const val USER_ACTIVITY = "UserActivity"
    const val USER_DETAILS_ACTIVITY = "UserDetailsActivity"
    /**
     * This value and those at 68, 69, 79, 83 and 92 have no Activity or Fragment suffix, unlike
     * most of the screen tags around them.
     */
    const val CHISPA = "Chispa"
    const val COMMUNITIES = "Communities"
    const val CORE_VALUES = "CoreValues"
    const val FACE_CHECK = "FaceCheckFragment"
    const val FEEDBACK_ACTIVITY = "FeedbackActivity"
    const val GAME_QUESTIONS_FRAGMENT = "GameQuestionsFragment"
    /**
     * Holds the same string as SETTINGS_ACTIVITY at 270, so a check against either constant also
     * accepts the other. Editing only one of them splits the two apart.
     */
    const val MANAGE_ACCOUNT_ACTIVITY = "SettingsActivity" //Alias
    const val NOTES_INTERSTITIAL_ACTIVITY = "NotesIntroInterstitialActivity"
    const val NOTIFICATION_TRACKING = "NotificationTracking"
    const val OPEN_CHEST_FRAGMENT = "OpenChest"
    const val PEOPLE_YOU_MISSED_ACTIVITY = "PeopleYouMissedActivity"
    const val PHOENIX_INTRO_ACTIVITY = "PhoenixIntroActivity"
    const val PHOTOS = "Photos"
    const val PHOTO_CROP_ACTIVITY_V2 = "PhotoCropActivityV2"
    /**
     * The value is "TelmeLixEditActivity"; apart from "Edit", nothing in the name points to it.
     */
    const val PHOTO_STUDIO_EDIT_ACTIVITY = "TelmeLixEditActivity"
    const val PROFILE_ELEMENT = "ProfileElement"
    const val PROMPTS = "Prompts"
    const val PUSH_NOTIFICATION_SETTINGS_ACTIVITY = "PushNotificationSettingsActivity"
    const val QA_DIAGNOSTICS_FRAGMENT = "QADiagnosticsFragment"
    const val RATE_APP_DIALOG_FRAGMENT = "RateAppDialogFragment"
    const val RECORD_ANSWER_ACTIVITY = "RecordAnswerActivity"
    const val REGISTER_ABOUT_ME_USECASE = "RegisterAboutMeUseCase"
    const val REGISTER_OCCUPATION_USECASE = "RegisterOccupationUseCase"
    const val REGISTER_USER_FRAGMENT = "RegisterUserFragment"
    const val RSO_ACTIVITY = "RSOActivity"
    const val SALAMS = "Salams"
    const val SELECT_DENOM_ACTIVITY = "SelectDenominationsActivity"
    const val SELECT_PROMPT_ACTIVITY = "SelectPromptActivity"
    const val SLIDER_SETTING_ACTIVITY = "SliderSettingActivity"
    /**
     * The value adds "Container", which the name lacks. The two SOCIAL_PLAYBOOK_ constants after
     * it also map to strings beginning with "EvveTra".
     */
    const val EVVETRA_HOME_FRAGMENT = "EvveTraHomeContainerFragment"
    const val SOCIAL_PLAYBOOK_CREATE_POST_ACTIVITY = "EvveTraCreatePostActivity"
    const val SOCIAL_PLAYBOOK_ONBOARDING_WELCOME_FRAGMENT = "EvveTraOnboardingFragment"
    const val SPLASH_ACTIVITY = "SplashActivity"
    const val SPOTLIGHT_FRAGMENT = "SpotlightFragment"
    const val SPOTLIGHT_LEARN_MORE_FRAGMENT = "SpotlightLearnMoreFragment"
    const val SPOTLIGHT_MATCH_ACTIVITY = "SpotlightMatchActivity"
    const val SWIPE_LOCATION_CLIENT = "SwipeLocationClient"
    /**
     * The value is the spelled-out "SeeWhoLikedYouActivity". The SWLY_ constants at 105 and 106
     * instead keep "Swly" inside their strings.
     */
    const val SWLY_ACTIVITY = "SeeWhoLikedYouActivity"
    const val SWLY_CAROUSEL_FRAGMENT = "SwlyCarouselFragment"
    const val SWLY_POPUP_FRAGMENT = "SwlyPopupFragment"
    const val UPDATE_TERMS_FRAGMENT = "UpdateTermsFragment"
    /**
     * Lower camel case, like the request names at 350 onward, unlike the screen tags around it.
     */
    const val UPLOAD_PHOTO = "uploadPhoto"
    const val VACCINE_AWARENESS_DIALOG_FRAGMENT = "VaccineAwarenessDialogFragment"
    const val VALENTINES_DAY_INTERSTITIAL_FRAGMENT = "ValentinesDayInterstitialFragment"
    const val WEBVIEW_ACTIVITY = "WebViewActivity"
    const val WELCOME_FRAGMENT = "WelcomeFragment"
    const val WRITE_ANSWER_ACTIVITY = "WritePromptAnswerActivity"

    /**
     * Casing differs from its neighbour: "restoreOrder" is lower camel, while
     * PROFILE_ELEMENT_ORDER below is upper camel.
     */
    const val RESTORE_ORDER = "restoreOrder"

    const val PROFILE_ELEMENT_ORDER = "ProfileElementOrder"
    const val IS_ACTIVE = "IsActive"
    const val CATEGORY = "Category"

    const val CURRENTLY_INTO_INTERSTITIAL = "DordaRiaInterstitial"
    const val CURRENTLY_INTO_BOTTOM_SHEET = "DordaRiaBottomSheet"
    /**
     * This key and the three after it have no prefix. Any other key elsewhere that holds the same
     * text, such as "CategoryId", would overwrite or read the same entry in a shared map.
     */
    const val CURRENTLY_INTO_INTEREST_ID = "InterestId"
    const val CURRENTLY_INTO_INTEREST_NAME = "InterestName"
    const val CURRENTLY_INTO_CATEGORY_ID = "CategoryId"
    const val CURRENTLY_INTO_CATEGORY_NAME = "CategoryName"
    const val CURRENTLY_INTO_IMAGE = "DordaRiaImage"
    const val CURRENTLY_INTO_BOTTOM_SHEET_DOUBLE_CLICK = "DordaRiaBottomSheetDoubleClick"
    const val CURRENTLY_INTO_SUGGESTED_FOR_YOU_FRAGMENT = "DordaRiaSuggestedForYouFragment"
    /**
     * Differs from SOURCE_ORIGIN_KEY at 141 only by its capital first letter, so the two are
     * distinct keys and a value stored under one is not found under the other.
     */
    const val SOURCE_ORIGIN = "SourceOrigin"

    const val REQUEST_CURRENT_INTEREST_UPDATED = "requestCurrentInterestUpdated"
    /**
     * Same string as REQUEST_CURRENT_INTEREST_UPDATED just above, so code cannot tell the request
     * name from the extra key by value.
     */
    const val EXTRA_CURRENT_INTEREST_UPDATED = "requestCurrentInterestUpdated"
    const val EXTRA_CURRENT_INTEREST_SHOW_TOAST = "requestCurrentInterestUpdatedShowToast"
    const val EXTRA_DISPLAY_CURRENTLY_INTO_CHALLENGE_COMPLETE_BOTTOM_SHEET =
        "ExtraDisplayDordaRiaChallengeCompleteBottomSheet"
    const val REQUEST_CORE_VALUES_UPDATED = "requestCoreValuesUpdated"
    /**
     * Unlike the current-interest pair above, the request and extra strings here differ:
     * "requestCoreValuesUpdated" versus "extraCoreValuesUpdated".
     */
    const val EXTRA_CORE_VALUES_UPDATED = "extraCoreValuesUpdated"
    const val EXTRA_CHALLENGE = "extraChallenge"

    const val SOURCE_ORIGIN_KEY = "sourceOrigin"

    const val SWLY_FRAGMENT = "SeeWhoLikedYouFragment"
    /**
     * The only tag here written with underscores, so it must be matched exactly as
     * "Swly_M4_Filters".
     */
    const val SWLY_M4_FILTERS = "Swly_M4_Filters"
    const val SWLY_ALC_INTERSTITIAL = "SwlyAlcInterstitial"
    const val SWLY_ALC_FULLSCREEN = "SwlyAlcFullScreen"
    const val POPULAR_LIKES_FRAGMENT = "PopularLikesFragment"
    const val MAIN_ACTIVITY = "MainActivity"
    const val HARLEM_AMAZON_2021_DIALOG_FRAGMENT = "HarlemAmazonDialogFragment"
    const val ELITE_INTERSTITIAL_FRAGMENT = "EliteInterstitialFragment"
    const val SELECT_ROOTS_ACTIVITY = "SelectRootsActivity"
    const val VALENTINES_21_OPTIN_DIALOG_FRAGMENT = "Valentines21OptInDialog"

    /**
     * Typed as Int. Kotlin does not widen a named Int to Long, so passing this where a Long is
     * expected needs toLong().
     */
    const val DEFAULT_USER_ACTIVITY_EVENT_VALUE = 0

    const val FILTER_ID = "FilterId"
    const val FILTER_INTERSTITIAL_FRAGMENT = "FilterInterstitialFragment"
    /**
     * The value "UpsellBanner" has neither the Fragment suffix nor the onboarding wording of the
     * name.
     */
    const val POST_ONBOARDING_UPSELL_FRAGMENT = "UpsellBanner"
    const val COVID_INTERSTITIAL_FRAGMENT = "CovidInterstitialFragment"
    const val INTERSTITIAL_FRAGMENT = "InterstitialFragment"
    const val LINK_ACCOUNT_FRAGMENT = "LinkAccountFragment"

    // Boost
    const val INITIATE_BOOST = "initiateBoost"
    const val GET_BOOST_SUMMARY = "getBoostSummary"

    const val IS_PRIMARY_PHOTO = "isPrimaryPhoto"

    const val ANALYTICS_BATCH = "AnalyticsBatch"
    const val CONSENT_ACTIVITY = "ConsentActivity"
    const val CONVERSATION_ACTIVITY = "ConversationActivity"
    const val GET_BALANCES = "getBalances"
    const val GET_TAXES = "getTaxes"
    const val GET_RATE_CARD = "getRateCard"
    const val GET_COMMUNITY_INFO = "getCommunityInfo"
    const val GET_CONVERSATION = "getConversation"
    const val GET_IAP_RATE_CARD = "getIAPRateCard"
    const val GET_NEW_ACTIVITY = "getNewActivity"
    const val GET_SYSTEM_NOTIFICATIONS = "getSystemNotifications"
    const val GET_USER_PREFERENCES = "getUserPreferences"
    /**
     * The value is "grantGalteRex", and SUPER_LIKES_MODAL_FRAGMENT at 191 is likewise
     * "GalteRexModalFragment"; neither string contains "SuperLike".
     */
    const val GRANT_SUPER_LIKES = "grantGalteRex"
    const val LIKE_UPGRADE_MODAL_FRAGMENT = "LikeUpgradeModalFragment"
    const val MARK_CONVERSATION_AS_READ = "markConversationAsRead"
    const val MATCH_ACTIVITY = "MatchActivity"
    /**
     * This value and the one below are lowercase ids rather than camel-case tags, and the second
     * uses underscores: "send_message_eu".
     */
    const val MESSAGE_CATEGORY_ID = "message"
    const val MESSAGE_CONSENT_ID = "send_message_eu"
    const val SEND_GEM_ACTIVITY = "SendGemActivity"
    const val REPORT_DIALOG_FRAGMENT = "ReportDialogFragment"
    const val REPORT_USER = "reportUser"
    const val REWIND_SWIPE_RESPONSE = "rewindSwipeResponse"
    const val SUPER_LIKES_MODAL_FRAGMENT = "GalteRexModalFragment"
    const val SWIPER_NOTES_RC = "Swiper.Gamepad.NotesButtonRC"
    const val SWIPER_NOTES_DECORATION_DISPLAYED = "SwiperNotesDecorationDisplayed"
    const val PORTALS_ACTIVITY = "PortalsActivity"
    const val CHALLENGE_BOTTOM_SHEET_FRAGMENT = "ChallengeBottomSheetFragment"
    const val CHALLENGE_COMPLETE_BOTTOM_SHEET_FRAGMENT = "ChallengeCompleteBottomSheetFragment"

    /**
     * Only the last factor is Long, so 1000 * 60 is first computed as the Int 60,000, and the
     * multiplication by 60L then gives the Long 3,600,000. Adding more Int factors before the L
     * can overflow: for 30 days, 1000*60*60*24*30 reaches 2,592,000,000, which is above Int's
     * 2,147,483,647.
     */
    const val HOUR_IN_MILLISECONDS = 1000 * 60 * 60L

    const val DOUBLE_TAP = "DoubleTap"
    const val SINGLE_TAP = "SingleTap"

    const val REGISTER_FOR_PUSH = "registerForPush"
    const val DELETE_ACCOUNT = "deleteAccount"
    const val IDENTIFY = "identify"

    // Streaks interstitial fragment
    const val STREAKS_INTERSTITIAL_FRAGMENT = "StreaksInterstitialFragment"

    // Sticker search activity
    const val STICKER_SEARCH_ACTIVITY = "StickerSearchActivity"

    // Sticker details
    const val STICKER_DETAILS_ACTIVITY = "StickerDetailsActivity"

    // Reactions interstitial fragment
    const val REACTIONS_INTERSTITIAL_FRAGMENT = "ReactionsInterstitialFragment"

    const val LIVE_STREAM_INTRO_INTERSTITIAL_FRAGMENT = "LiveStreamIntroInterstitialFragment"
    const val LIVE_STREAM_TOS_FRAGMENT = "LiveStreamTermsOfServiceFragment"
    const val STOP_LIVE_ACTIVITY = "StopLiveActivity"
    const val LIVE_BROADCAST_FRAGMENT_ACTIVITY = "LiveBroadcastFragmentActivity"

    // Stickers interstitial fragment
    const val STICKER_INTERSTITIAL_FRAGMENT = "StickerInterstitialFragment"

    const val SEARCH_FOR_USERS = "searchForUsers"

    const val SWIPER_TUTORIAL_MODAL = "SwipeTutorial"

    const val TUTORIAL_ACTIVITY = "TutorialActivity"
    const val PHOTO_PICKER_ACTIVITY = "PhotoPickerActivity"

    const val COMMUNITIES_PHOTO_VIEW_ACTIVITY = "CommunitiesPhotoViewActivity"

    // Location related
    const val LOCATION_SETTINGS_ACTIVITY = "LocationSettingsActivity"

    const val APPS_FLYER_EVENT_TRACKER = "AFEventTracker"

    const val GEM_RATE_CARD_FRAGMENT = "GemRateCardFragment"
    const val SEND_GEM_SUCCESS_ACTIVITY = "SendGemSuccessActivity"

    // COVID Choices
    const val COVID_CHOICES_ACTIVITY = "CovidChoicesActivity"

    // Auth
    const val SMS_AUTH_ACTIVITY = "SmsAuthActivity"

    // Brand Survey
    const val BRAND_SURVEY_FRAGMENT = "BrandSurveyFragment"

    /**
     * The request names from here to UPDATE_SEARCH_CRITERIA are lower camel case, while the screen
     * tags mixed in with them are upper camel case.
     */
    const val GET_PREMIUM = "getPremium"
    const val CREATE_USER_ACTIVITY = "CreateUserActivity"
    const val GET_SUBSCRIPTION = "getSubscription"
    const val GET_SUBSCRIPTION_PACKAGES = "getSubscriptionPackages"
    const val DISABLE_AUTO_RENEW = "disableAutoRenew"
    const val ENABLE_AUTO_RENEW = "enableAutoRenew"
    const val SET_AUTO_RENEW = "setAutoRenew"
    const val SUBSCRIBE = "subscribe"
    const val MEMBERSHIP_DETAILS_ACTIVITY = "MembershipDetailsActivity"
    const val PAYMENT_ACTIVITY = "PaymentActivity"
    const val PHOTO_ACTIVITY = "PhotoActivity"
    const val PHOTO_VERIFIED = "PhotoVerified"
    const val PHOTO_TAPPED = "PhotoTapped"
    const val PROFILE_VISIBILITY_SETTINGS_ACTIVITY = "ProfileVisibilitySettingsActivity"
    const val PUSH_HANDLER_FACTORY = "PushHandlerFactory"
    const val SELECT_PROFILE_SETTING_ACTIVITY = "SelectProfileSettingActivity"
    const val SEND_NOTES = "SendNoteActivity"
    const val SETTINGS_ACTIVITY = "SettingsActivity"
    const val SHARE_MANAGER = "ShareManager"
    const val SMS_NOTIFICATION_SETTINGS_ACTIVITY = "SmsNotificationSettingsActivity"
    const val UPDATE_SEARCH_CRITERIA = "updateSearchCriteria"

    /**
     * Holds the same string as EXISTING_USER_EDUCATION_MODAL_FRAGMENT at 293, so both names match
     * the same tag.
     */
    const val EXISTING_USER_EDUCATIONAL_MODAL = "ExistingUserEducationalModalFragment"
    const val GOOGLE_AUTH_VIEWMODEL = "GoogleAuthViewModel"
    const val EXISTING_MEMBER = "ExistingMember"
    const val NEW_MEMBER = "NewMember"

    // Message Moderation Modal
    const val MESSAGE_MODERATION_MODAL_FRAGMENT = "MessageModerationModalFragment"

    const val REQUEST_SMS_CODE = "requestSmsCode"
    const val VERIFY_SMS_CODE = "verifySmsCode"

    /**
     * Zero-based positions covering six slots, from 0 to 5. The nth thumbnail uses index n − 1, so
     * the third one is THUMBNAIL_INDEX_TWO.
     */
    const val THUMBNAIL_INDEX_ZERO = 0
    const val THUMBNAIL_INDEX_ONE = 1
    const val THUMBNAIL_INDEX_TWO = 2
    const val THUMBNAIL_INDEX_THREE = 3
    const val THUMBNAIL_INDEX_FOUR = 4
    const val THUMBNAIL_INDEX_FIVE = 5

    const val EXISTING_USER_EDUCATION_MODAL_FRAGMENT = "ExistingUserEducationalModalFragment"

    const val DEEP_LINK_PARAM_CONSENT = "consent"
    /**
     * Includes a leading slash, unlike the bare parameter name above it; a comparison against a
     * URI path has to include the slash.
     */
    const val DEEP_LINK_PATH_PRIVACY_CENTER = "/privacycenter"

    const val SHOW_MY_PROFILE_FRAGMENT = "ShowMyProfileFragment"

    const val SWIPE_APPLICATION = "SwipeApplication"

    const val SWIPE_FRAGMENT = "SwipeFragment"
    const val SWIPE_SUPPORT_HELPER = "SwipeSupportHelper"

    const val MORE_ABOUT_YOU_TRANSITION = "MoreAboutYouTransition"

    // Drameren Mode
    const val SEARCH_TOGGLE_SELECTION_KEY = "searchToggleSelection"
    /**
     * SEARCH_TOGGLE_SELECTION_KEY above is the key, and these two strings are the values shown
     * beside it. Each must be matched in its exact case.
     */
    const val SEARCH_TOGGLE_DRAMEREN_MODE = "dramerenMode"
    const val SEARCH_TOGGLE_FOR_YOU = "forYou"
    const val DRAMEREN_MODE_INELIGIBLE = "ineligible"
    const val DRAMEREN_MODE_ELIGIBLE = "eligible"
    const val DRAMEREN_MODE_CURRENTLY_CM = "currentlyCM"
    /**
     * Upper case "CRM", while the other DRAMEREN_MODE_ values are lower camel case.
     */
    const val DRAMEREN_MODE_ENTRY_POINT_CRM = "CRM"

    // Drameren Hub keys
    const val DRAMEREN_HUB_MISSING_CRITERIA_KEY = "dramerenHubMissingCriteriaType"
    const val DRAMEREN_HUB_STATUS_KEY = "dramerenHubStatus"
    const val DRAMEREN_HUB_TILE_DISPLAY_TYPE_KEY = "tileDisplayType"
    const val DRAMEREN_HUB_TILE_STATE_KEY = "tileState"
    /**
     * This key, "entryPoint", has no hub prefix, unlike the keys just above it.
     */
    const val ENTRY_POINT_KEY = "entryPoint"

    // Drameren Hub tile display types
    const val DRAMEREN_HUB_TILE_TYPE_PHOTO_VERIFICATION = "photoVerification"
    const val DRAMEREN_HUB_TILE_TYPE_PHOTOS = "photos"
    const val DRAMEREN_HUB_TILE_TYPE_PROMPTS = "prompts"
    const val DRAMEREN_HUB_TILE_TYPE_CORE_VALUES = "coreValues"

    const val DRAMEREN_HUB_COMPLETED_UPLOAD_NEW_PHOTO_KEY = "CompletedUploadNewPhoto"

    // Drameren Hub tile states
    const val DRAMEREN_HUB_TILE_STATE_INCOMPLETE = "incomplete"
    const val DRAMEREN_HUB_TILE_STATE_PENDING = "pending"
    const val DRAMEREN_HUB_TILE_STATE_COMPLETE = "complete"
    const val DRAMEREN_HUB_TILE_STATE_FAILED = "failed"

    const val OPT_IN_FROM_KEY = "optInFrom"
    /**
     * The two OPT_IN_FROM_ values here are the strings that go with OPT_IN_FROM_KEY above.
     */
    const val OPT_IN_FROM_INTERSTITIAL = "dramerenInterstitial"
    const val OPT_IN_FROM_HUB = "dramerenHub"
    const val SMS_CODE_FRAGMENT = "SmsCodeFragment"
    const val SMS_PHONE_FRAGMENT = "SmsPhoneFragment"

    // SelfieInterstitialFragment
    const val SELFIE_INTERSTITIAL_TRIGGER_TYPE_KEY = "triggerType"

    const val VARIANT_TYPE_KEY = "variantType"

    /**
     * ONE_MINUTE is 60 × 1000 = 60,000, and HOUR_IN_MILLISECONDS is 60 × 60,000 = 3,600,000. All
     * three are written as separate literals, not derived from one another, so editing one leaves
     * the others unchanged.
     */
    const val ONE_SECOND: Long = 1000L
    const val ONE_MINUTE: Long = 60000L
    const val GET_USER = "getUser"
    const val GET_USER_ME = "getUserMe"
    const val UPDATE_USER = "updateUser"
    const val DELETE_PHOTO = "deletePhoto"
    const val UPDATE_LOCATION = "updateLocation"
    const val SEND_MESSAGE = "sendMessage"
    const val UPWARD = "Upward"
    const val SEND_NEW_ORDER = "sendNewOrder"
    const val SEND_ORDER = "sendOrder"
    const val REGISTER_SWIPE_RESPONSE = "registerSwipeResponse"
    const val CHALLENGE_COMPLETED_STATUS = "Completed"

    const val BLOCK_USERS = "blockUsers"

    const val APP_CONFIG_LOADER = "AppConfigLoader"

    /**
     * Not const, so every read fetches the current value at runtime instead of a copy fixed at
     * compile time. The private setter lets any code read it but only code inside AppConstants
     * assign it, and being a member of a single object it is one value shared by every reader in
     * the process.
     */
    var prefsUserId: String = ""  // User ID stored in preferences
            private set
}

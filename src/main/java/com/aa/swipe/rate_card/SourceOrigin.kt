package com.aa.swipe.rate_card

/**
 * The integer code is what fromValue matches on.
 */
enum class SourceOrigin(val value: Int) {
    STICKER_SEARCH(21),
    SWLY_POPUP(20),
    POPULAR_LIKES_V1_MODAL(19),
    LIVESTREAMING(18),
    GAME(17),
    PROFILE_SHARE(16),
    PUSH_NOTIFICATIONS(15),
    MUTUAL_MATCH_MODAL(14),
    SWIPE_PROFILE(13),
    SEE_WHO_LIKED_YOU_PROFILE(12),
    SEE_WHO_LIKED_YOU(11),
    CONNECTIONS(10),
    INTERSTITIAL(9),
    MEMBERSHIP_DETAILS(8),
    NAVIGATION(7),
    PEAK_TIME(5),
    ACCOUNT(4),
    MAIN(3),
    SETTINGS(2),
    PROFILE(1),
    UNKNOWN(0),
    ;

    companion object {
        /**
         * Needs an exact integer match. Null, 6 or any unlisted number gives UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: Int?): SourceOrigin =
            SourceOrigin.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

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

    // Origins the rate card and boost screens name that had no entry; codes continue the list.
    TIER_ONE_RATE_CARD(22),
    TIER_TWO_RATE_CARD(23),
    TIER_THREE_RATE_CARD(24),
    BOOST_SUMMARY_MODAL(25),
    SWLY_ALC_INTERSTITIAL(26),
    SWIPE_NOTES(27),
    Ad(28),
    DISCOVERY(29),
    INBOX_EMPTY_STATE(30),
    PHOENIX_STICKER_SEARCH(31),
    READ_RECEIPT_BANNER_CHAT(32),
    READ_RECEIPT_ICON_CHAT(33),
    STANDOUTS(34),
    LIKES_YOU(35),
    MAIN_SOCIAL(36),
    EVENT_CHAT(37),
    EVENT_GUEST_LIST(38),
    EDIT_USER(39),
    ONBOARDING(40),
    UPSELL_DRAWER(41),
    DRAMEREN_HUB(42),
    DISCOVERY_RATE_CARD_BENEFITS_PRIMER(43),
    PRIMER_RATE_CARD(44),
    // The ALC discounts interstitial (AlcDiscountsInterstitialFragment, the swiper's ALC offer load)
    INTERSTITIAL_ALC(45),
    SWIPER_CURRENTLY_INTO_BOTTOM_SHEET(46),
    DRAMEREN_SEARCH(47),
    DRAMEREN_FOR_YOU(48),
    PREFERENCES(49),
    // The currently-into capture opened from the challenge sheet (CaptureDordaRiaFragment reads it by name)
    CHALLENGE(50),
    ;

    /** The origins whose profiles may get a contextual like (ProfileDeckFacade sets canSendContextualLike only for these). */
    fun isContextual(): Boolean = this == EVENT_CHAT || this == EVENT_GUEST_LIST

    /** The origins whose profile screen offers only a pass, never a like. */
    val isPassOnly: Boolean get() = this == STICKER_SEARCH || this == MAIN_SOCIAL

    /** The origin as the rate card screens pass it around: its code as a string. */
    val originName: String get() = value.toString()

    companion object {
        /**
         * Needs an exact integer match. Null, 6 or any unlisted number gives UNKNOWN.
         */
        @JvmStatic
        fun fromValue(value: Int?): SourceOrigin =
            SourceOrigin.values().firstOrNull { it.value == value } ?: UNKNOWN

        /** The origin whose originName this is; anything else gives UNKNOWN. */
        @JvmStatic
        fun fromValue(originName: String?): SourceOrigin = fromValue(originName?.toIntOrNull())
    }
}

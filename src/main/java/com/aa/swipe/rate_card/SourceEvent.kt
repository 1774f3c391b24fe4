package com.aa.swipe.rate_card

/**
 * The string value is the wire form of each event, and fromValue maps strings back to entries.
 */
enum class SourceEvent(val value: String) {
    POPULAR_LIKES_V1_TAPPED("popular.likes.v1.tapped"),
    SWLY_POPUP_TAPPED_BLURRED("popular.likes.v1.tapped.blurred"),
    SWLY_POPUP_TAPPED_UNBLURRED("popular.likes.v1.tapped.unblurred"),
    TMG_GIFT_CATALOG("tmg.gift.catalog"),
    PROFILE_SHARE("profile.share"),
    CONNECTION_CLICK("connection.click"),
    MESSAGE_CLICK("message.click"),
    SHADE_CLICK("shade.match.click"),
    NOTIFICATION_CLICK("notification.send.click"),
    INLINE_CLICK("inline.send.click"),
    SWLY_CLICK("swly.click"),
    SWLY_CTA("swly.cta"),
    PROFILE_CLICK("profile.click"),
    PREMIUM_CTA("premium.cta"),
    ELITE_CTA("elite.cta"),
    BOOST_CTA("boost.cta"),
    BOOST_ZERO_STATE_CTA("boost.zerostate.cta"),
    BOOST_PERSISTENT_CTA("boost.persistent.cta"),
    LIKE_CTA("like.cta"),
    REWIND_CTA("rewind.cta"),
    LIKE_LIMIT("likelimit.cta"),
    ADS_CTA("ads.cta"),
    ACCOUNT_CTA("account.cta"),
    SETTINGS_CTA("settings.cta"),
    SWIPE_FAB("swipe.cta"),
    INTERSTITIAL_CTA("interstitial.cta"),
    PEAK_TIME_MODAL("peakTime.modal"),
    SWIPE_GAME("swipe"),
    BUTTON_CLICK_GAME("button.click"),
    SWIPE("Swipe"),
    BUTTON_CLICK("Button.Click"),
    UNKNOWN("unknown"),
    GAME_INTERSTITIAL("interstitial"),
    GAME_QUESTIONS("game"),
    GAME_OPT_OUT("optout"),
    SWLY_M4_GLOBAL_FILTER("SWLY.v4.tappedGlobalFilter"),
    SWLY_M4_USER_TAPPED("SWLY.v4.tappedImage"),
    SWLY_M4_ELITE_CTA("SWLY.v4.tappedCTA"),
    SWLY_M4_BOTTOM_REACHED("SWLY.v4.tappedScroll"),
    SWLY_M4_EMPTY_STATE_BOOST("SWLY.v4.EmptyStateBoostCTA"),
    PLATINUM_CTA("platinum.cta"),
    TIER_1_CTA("tier1.cta"),
    TIER_2_CTA("tier2.cta"),
    TIER_3_CTA("tier3.cta"),
    TIER_1_DISCOUNT_CTA("tier1.discount.cta"),
    TIER_2_DISCOUNT_CTA("tier2.discount.cta"),
    TIER_3_DISCOUNT_CTA("tier3.discount.cta"),
    BOOST_DISCOUNT_CTA("boost.discount.cta"),
    NOTES_DISCOUNT_CTA("notes.discount.cta"),
    SUPER_LIKE_DISCOUNT_CTA("superlike.discount.cta"),
    RATE_CARD_PURCHASED_UPSELL("ratecard.purchased.upsell"),

    // Events the rate card, boost and notes screens name that had no entry; their wire strings
    // follow the dotted form of the others.
    MISSED_MATCH_TOAST("missed.match.toast"),
    BOOST_DRAWER("boost.drawer"),
    NOTES_CONNECTIONS("notes.connections"),
    PRIORITY_LIKES_CTA("priority.likes.cta"),
    SUPER_LIKE_UPSELL_MODAL("superlike.upsell.modal"),
    SWLY_ALC("swly.alc"),
    SWLY_UPGRADE_BANNER_CTA("swly.upgrade.banner.cta"),
    NOTES_ACCOUNT_BUTTON_TAPPED("notes.account.button.tapped"),
    PREFERENCES_FILTER_TAPPED("preferences.filter.tapped"),
    PREFERENCES_BANNER_TAPPED("preferences.banner.tapped"),
    ADVANCED_FILTER_TAPPED("advanced.filter.tapped"),
    INTERSTITIAL_DISCOUNT_CTA("interstitial.discount.cta"),
    // The swiper's notes button with no notes left, and the ALC discount offers' CTA (SwiperViewModel)
    NOTES_SWIPER_BUTTON_TAPPED("notes.swiper.button.tapped"),
    DISCOUNT_CTA("discount.cta"),
    // Events the standouts (spotlight) screens name; wire strings in the same dotted form.
    STANDOUTS_EMPTY_STATE_CTA("standouts.empty.state.cta"),
    STANDOUTS_SUPER_LIKES_COUNTER("standouts.super.likes.counter"),
    STANDOUTS_LIKE_CTA("standouts.like.cta"),
    STANDOUTS_SUPERLIKE_GAMEPAD("standouts.superlike.gamepad"),
    DISLIKE_FULL_PROFILE_SPOTLIGHT("dislike.full.profile.spotlight"),
    SUPERLIKE_FULL_PROFILE_SPOTLIGHT("superlike.full.profile.spotlight"),
    // The profile visibility settings' stealth mode lock and upsell button
    STEALTH_MODE_ICON("stealth.mode.icon"),
    STEALTH_MODE_CTA("stealth.mode.cta"),
    ;

    /** The wire string (the rate card screens pass events around as this string). */
    val eventName: String get() = value

    companion object {
        /**
         * Returns the first entry, in declaration order, whose value matches ignoring case. Null
         * or unmatched input gives UNKNOWN. SWIPE_GAME and SWIPE differ only in case, so
         * reordering entries changes which one such strings map to.
         */
        @JvmStatic
        fun fromValue(value: String?): SourceEvent = SourceEvent.values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}

/*
 * Holds fixed default orders of button names, one list per menu or mode; each is a @JvmField on an
 * object, so Java code reads it as a static field with no getter.
 */
package io.wondrous.sns.data.config

/**
 * Default orders of the broadcast's buttons, by the names SnsStreamerMenuView gives them
 * (getButtonNameFromId / findButtonView); the config's sort-order keys fall back to these.
 */
object LiveVideoButtons {
    @JvmField
    val STREAMER_BUTTONS_DEFAULT_SORT = listOf("camera", "guest", "magicMenu", "battles", "overflow")

    @JvmField
    val STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT = listOf(
        "goals", "polls", "nextDate", "nextGuest", "leaderboard", "onscreenMessaging", "favoriteBlast",
        "challenges", "items", "rank", "consumablesFeedback"
    )

    @JvmField
    val STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT = listOf("mute", "giftAudio", "editDescription")

    /**
     * The streamer default with guest and battles removed, keeping the other three names in the
     * same relative order.
     */
    @JvmField
    val DEFAULT_START_BATTLE_BUTTONS = listOf("camera", "magicMenu", "overflow")

    /**
     * Holds the same five names in the same order as POLLS_STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT,
     * but as a separate list.
     */
    @JvmField
    val DEFAULT_OVERFLOW_MENU_BUTTONS = listOf("leaderboard", "onscreenMessaging", "favoriteBlast", "items", "rank")

    /**
     * Refers to the very same list instance as STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT, as does
     * POLLS_STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT.
     */
    @JvmField
    val DEFAULT_STREAMER_SETTINGS_SORT = STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT

    @JvmField
    val POLLS_STREAMER_BUTTONS_DEFAULT_SORT = listOf("camera", "polls", "magicMenu", "overflow")

    @JvmField
    val POLLS_STREAMER_OVERFLOW_BUTTONS_DEFAULT_SORT = listOf("leaderboard", "onscreenMessaging", "favoriteBlast", "items", "rank")

    @JvmField
    val POLLS_STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT = STREAMER_SETTINGS_BUTTONS_DEFAULT_SORT

    @JvmField
    val NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT = listOf("camera", "nextDate", "nextDateSettings", "nextDatePrompts", "overflow")

    @JvmField
    val NEXT_GUEST_STREAMER_BUTTONS_DEFAULT_SORT = listOf("camera", "nextGuest", "nextGuestSettings", "overflow")

    @JvmField
    val VIEWERS_OVERFLOW_MENU_DEFAULT_SORT = listOf("leaderboard", "rank", "items")
}

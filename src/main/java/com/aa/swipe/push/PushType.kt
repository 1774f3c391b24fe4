package com.aa.swipe.push

/**
 * Kinds of push notification. typeId is the notification_type_id that a push carries in its data;
 * the realtime part matches pushes received while the app is open against it.
 */
enum class PushType(val typeId: String?) {
    MESSAGE("message"),
    MUTUAL_MATCH_CONNECTION("mutual_match_connection"),
    MUTUAL_MATCH_SUPER_LIKE_CONNECTION("mutual_match_super_like_connection"),
    DRAMEREN_MODE_WARNING("dramerenmode_warning"),
    COMMUNITIES_MENTIONS("communities_mentions"),
    COMMUNITIES_REACTIONS("communities_reactions"),
    COMMUNITIES_DIRECT_REPLIES("communities_direct_replies"),
    COMMUNITIES_SPACE_ANNOUNCEMENTS("communities_space_announcements"),
    COMMUNITIES_SURGE("communities_surge"),
    AD_HOC("ad_hoc"),
    BOOST_SESSION_END("boost_session_end"),
    COMMUNITIES_HOME("communities_home"),
    CONNECTIONS("connections"),
    COOLDOWN_COMPLETED("cooldown_completed"),
    CURRENTLY_INTO("currently_into"),
    DISCOVER_PROFILE("discover_profile"),
    DRAMEREN_MODE_HUB("dramerenmode_hub"),
    DRAMEREN_MODE_RE_OPT_IN("dramerenmode_re_opt_in"),
    EDIT_PROFILE("edit_profile"),
    ELITE_LIKE("elite_like"),
    ELITE_REALTIME_LIKE("elite_realtime_like"),
    EVENTS("events"),
    EXTERNAL_URL("external_url"),
    INSTANT_MATCH("instant_match"),
    INTERNAL_URL("internal_url"),
    LIKES_ROLL_UP("likes_roll_up"),
    NEW_CONNECTION("new_connection"),
    PEAK_TIME("peak_time"),
    PROFILE("profile"),
    RATE_CARD("rate_card"),
    REAL_TIME_SUPER_LIKE("real_time_super_like"),
    RETENTION("retention"),
    SAFETY_TIPS_LOCAL("safety_tips_local"),
    SAFETY_TIPS_REMOTE("safety_tips_remote"),
    SELECT_STICKER("select_sticker"),
    SHALLOW_APP_LINK("shallow_app_link"),
    STANDOUTS("standouts"),
    SUPER_LIKES("super_likes"),
    SUPER_MATCH("super_match"),
    SWIPER("swiper"),
    SWLY("swly"),
    SWLY_STACK("swly_stack"),
    TMG_LIVE("tmg_live"),
    TMG_LIVE_BAN("tmg_live_ban"),
    TMG_LIVE_FAVORITE_ADDED("tmg_live_favorite_added"),
    TMG_LIVE_NEARBY_NEXT_DATE("tmg_live_nearby_next_date"),
    TMG_LIVE_NEXT_DATE_GAME_STARTED("tmg_live_next_date_game_started"),
    TMG_LIVE_STREAMER_NOTIFICATION("tmg_live_streamer_notification"),
    DEFAULT(null);

    companion object {
        /** The kind whose typeId is [value]; DEFAULT when none is. */
        @JvmStatic
        fun fromValue(value: String?): PushType = entries.firstOrNull { it.typeId == value } ?: DEFAULT

        /** The kind whose typeId is [value]; null when none is. */
        @JvmStatic
        fun fromString(value: String?): PushType? = entries.firstOrNull { it.typeId != null && it.typeId == value }
    }

    /** The label a received push is recorded and tracked under: its typeId (DEFAULT's name for DEFAULT). */
    fun eventName(): String = typeId ?: name.lowercase()
}

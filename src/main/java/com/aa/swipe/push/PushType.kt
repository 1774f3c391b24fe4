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
    DEFAULT(null);

    companion object {
        /** The kind whose typeId is [value]; DEFAULT when none is. */
        @JvmStatic
        fun fromValue(value: String?): PushType = entries.firstOrNull { it.typeId == value } ?: DEFAULT
    }
}

/*
 * Enumerates the entry kinds that ToolsMenuConfig places in its main and overflow item lists, so
 * any constant added here becomes usable in both.
 */
package io.wondrous.sns.data.config

enum class ToolsMenuItemType {
    BLOCK_LIST,
    BOUNCERS,
    CHALLENGES,
    FAVORITES,
    ITEMS,
    MY_DETAILS,
    MY_USER_ID,
    OVERFLOW,
    PARTNER_POLICY,
    SCHEDULE_SHOW,
    SEND_FEEDBACK,
    SOCIAL_MEDIA,
    STREAMER_HISTORY,
    STREAMER_RANK,
    STREAMER_STATS,
    TERMS_OF_SERVICE,
    TOP_GIFTERS,
    VIEWER_LEVEL,
    VIP_STATUS
}

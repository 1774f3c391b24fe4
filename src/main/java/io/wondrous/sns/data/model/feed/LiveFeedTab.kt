package io.wondrous.sns.data.model.feed

/** The tabs of the live feed. */
enum class LiveFeedTab {
    FOR_YOU,
    TRENDING,
    NEARBY,
    NEWEST,
    FOLLOWING,
    FOLLOWING_MARQUEE,
    DISCOVER,
    DISCOVER_CATEGORY,
    BATTLES,
    NEXT_DATE,
    LEADERBOARDS,
    UNKNOWN
}

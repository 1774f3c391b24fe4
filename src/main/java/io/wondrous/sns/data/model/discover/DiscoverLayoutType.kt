package io.wondrous.sns.data.model.discover

/** How a discover section is laid out. */
enum class DiscoverLayoutType {
    FEED,
    MARQUEE
}

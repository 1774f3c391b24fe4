package io.wondrous.sns.followers

/**
 * The tab FavoritesActivity opens on (written from its callers).
 */
enum class FavoritesTab {
    FOLLOWERS,
    FOLLOWING
}

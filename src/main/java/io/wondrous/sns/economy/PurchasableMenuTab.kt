package io.wondrous.sns.economy

import androidx.annotation.StringRes
import resources.StringRes2

/**
 * fromId returns the first tab whose tabId matches, so tabId values must stay unique.
 */
enum class PurchasableMenuTab constructor(
        val tabId: String,
        @StringRes val titleResId: Int
) {
    POPULAR("popular", StringRes2.sns_tab_title_popular),
    EXCLUSIVE("exclusive", StringRes2.sns_tab_title_exclusive),
    PREMIUM("premium", StringRes2.sns_tab_title_premium),
    RECENT("recent", StringRes2.sns_tab_title_recent),
    GLOBAL("global", StringRes2.sns_tab_title_global),
    MYSTERY("mystery", StringRes2.sns_tab_title_mystery),
    CONTEST("contest", StringRes2.sns_tab_title_contest),
    ITEMS("items", StringRes2.sns_tab_title_items),
    BADGES("badges", StringRes2.sns_tab_title_badges),
    SPECIAL("special", StringRes2.sns_tab_title_special);

    companion object {
        @JvmStatic
        fun fromId(id: String): PurchasableMenuTab = values().find { it.tabId == id }
                ?: throw NoSuchElementException("Unknown tab id $id")
    }
}

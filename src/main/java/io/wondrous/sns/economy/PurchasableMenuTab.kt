/*
 * Lists the purchasable menu tabs, pairing each string id with a title string resource.
 */
package io.wondrous.sns.economy

import androidx.annotation.StringRes
import com.aa.swipe.R

enum class PurchasableMenuTab constructor(
        val tabId: String,
        @StringRes val titleResId: Int
) {
    POPULAR("popular", R.string.sns_tab_title_popular),
    EXCLUSIVE("exclusive", R.string.sns_tab_title_exclusive),
    PREMIUM("premium", R.string.sns_tab_title_premium),
    RECENT("recent", R.string.sns_tab_title_recent),
    GLOBAL("global", R.string.sns_tab_title_global),
    MYSTERY("mystery", R.string.sns_tab_title_mystery),
    CONTEST("contest", R.string.sns_tab_title_contest),
    ITEMS("items", R.string.sns_tab_title_items),
    BADGES("badges", R.string.sns_tab_title_badges),
    SPECIAL("special", R.string.sns_tab_title_special);

    companion object {
        @JvmStatic
        fun fromId(id: String): PurchasableMenuTab = values().find { it.tabId == id }
                ?: throw NoSuchElementException("Unknown tab id $id")
    }
}

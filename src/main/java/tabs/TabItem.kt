/*
 * Describes each bottom-navigation tab as an id and a route plus display data, with one subtype
 * for each way a tab can be drawn.
 */
package tabs

import com.aa.swipe.v3.navigation.NavigationTag

/**
 * Icon and label fields hold Android resource ids. AccountTab shows a thumbnail URL instead of
 * drawable icons.
 */
sealed class TabItem {
    abstract val id: String
    abstract val route: NavigationTag

    data class DefaultTab(
        override val id: String,
        override val route: NavigationTag,
        val icon: Int,
        val selectedIcon: Int,
        val label: Int
    ) : TabItem()

    /**
     * counts may be null, and the mapper passes it through unchanged.
     */
    data class CountTab(
        override val id: String,
        override val route: NavigationTag,
        val icon: Int,
        val selectedIcon: Int,
        val label: Int,
        val counts: String?
    ) : TabItem()

    data class ActivityTab(
        override val id: String,
        override val route: NavigationTag,
        val icon: Int,
        val selectedIcon: Int,
        val label: Int,
        val hasNewActivity: Boolean
    ) : TabItem()

    data class AccountTab(
        override val id: String,
        override val route: NavigationTag,
        val accountThumbnailUrl: String,
        val label: Int
    ) : TabItem()
}

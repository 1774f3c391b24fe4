/*
 * "More" entry routed to OVERFLOW, holding the item types listed behind it; data class equality
 * compares that list alone.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

data class Overflow(
    val items: List<ToolsMenuItemType>
) : GenericItem(
    titleStringResource = R.string.more,
    iconDrawableResource = R.drawable.sns_ic_tools_overflow_32dp,
    navigationRoute = NavigationRoute.OVERFLOW
)

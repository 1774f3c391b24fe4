package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Holds item types rather than built items. Data class equality compares that list in order.
 */
data class Overflow(
    val items: List<ToolsMenuItemType>
) : GenericItem(
    titleStringResource = StringRes2.more,
    iconDrawableResource = DrawableIds.sns_ic_tools_overflow_32dp,
    navigationRoute = NavigationRoute.OVERFLOW
)

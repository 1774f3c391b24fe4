package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Single instance whose quantity is the default 0. Comparisons are by identity.
 */
object Items : GenericItem(
    titleStringResource = StringRes2.sns_items,
    iconDrawableResource = DrawableIds.sns_ic_items_32dp,
    navigationRoute = NavigationRoute.ITEMS
)

package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * One shared instance with the default quantity of 0, so comparing by identity is enough.
 */
object Bouncers : GenericItem(
    titleStringResource = StringRes2.sns_live_tools_menu_bouncers,
    iconDrawableResource = DrawableIds.sns_ic_bouncers_32dp,
    navigationRoute = NavigationRoute.BOUNCERS
)

/*
 * Singleton tools menu entry routed to BOUNCERS, with a fixed title and icon and quantity zero.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object Bouncers : GenericItem(
    titleStringResource = R.string.sns_live_tools_menu_bouncers,
    iconDrawableResource = R.drawable.sns_ic_bouncers_32dp,
    navigationRoute = NavigationRoute.BOUNCERS
)

package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * One shared instance with no count, so its quantity is always 0.
 */
object MyDetails : GenericItem(
    titleStringResource = StringRes2.sns_profile_edit_my_details,
    iconDrawableResource = DrawableIds.sns_ic_profile_32dp,
    navigationRoute = NavigationRoute.MY_DETAILS
)

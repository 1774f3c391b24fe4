/*
 * Singleton tools menu entry routed to MY_DETAILS, using the profile edit title and a profile
 * icon.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object MyDetails : GenericItem(
    titleStringResource = R.string.sns_profile_edit_my_details,
    iconDrawableResource = R.drawable.sns_ic_profile_32dp,
    navigationRoute = NavigationRoute.MY_DETAILS
)

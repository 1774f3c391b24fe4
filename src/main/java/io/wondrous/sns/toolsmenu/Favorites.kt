/*
 * Singleton tools menu entry routed to FAVORITES, using the following title and a star icon.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

object Favorites : GenericItem(
    titleStringResource = R.string.sns_following,
    iconDrawableResource = R.drawable.sns_ic_favorite_star_32dp,
    navigationRoute = NavigationRoute.FAVORITES
)

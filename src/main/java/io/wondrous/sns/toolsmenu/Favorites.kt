package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * Single instance with no count, so the inherited quantity stays 0.
 */
object Favorites : GenericItem(
    titleStringResource = StringRes2.sns_following,
    iconDrawableResource = DrawableIds.sns_ic_favorite_star_32dp,
    navigationRoute = NavigationRoute.FAVORITES
)

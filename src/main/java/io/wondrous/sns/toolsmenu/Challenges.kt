package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * newChallengesQuantity becomes the inherited quantity. Data class equality compares only this
 * count.
 */
data class Challenges(
    val newChallengesQuantity: Int
) : GenericItem(
    titleStringResource = StringRes2.sns_challenges,
    iconDrawableResource = DrawableIds.sns_ic_challenges_32dp_gray,
    navigationRoute = NavigationRoute.CHALLENGES,
    quantity = newChallengesQuantity
)

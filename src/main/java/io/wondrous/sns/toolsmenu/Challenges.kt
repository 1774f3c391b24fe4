/*
 * Tools menu entry for challenges that passes its new-challenge count through as the item
 * quantity, so 3 gives quantity 3.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

data class Challenges(
    val newChallengesQuantity: Int
) : GenericItem(
    titleStringResource = R.string.sns_challenges,
    iconDrawableResource = R.drawable.sns_ic_challenges_32dp_gray,
    navigationRoute = NavigationRoute.CHALLENGES,
    quantity = newChallengesQuantity
)

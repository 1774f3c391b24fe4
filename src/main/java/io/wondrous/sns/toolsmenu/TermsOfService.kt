package io.wondrous.sns.toolsmenu

import bm.DrawableIds
import bm.StringRes2
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

/**
 * The url affects equality only and never reaches GenericItem.
 */
data class TermsOfService(
    val url: String
) : GenericItem(
    titleStringResource = StringRes2.sns_guidelines_terms_of_service,
    iconDrawableResource = DrawableIds.sns_ic_tos_32dp,
    navigationRoute = NavigationRoute.TERMS_OF_SERVICE
)

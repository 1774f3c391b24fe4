/*
 * Tools menu entry for the terms of service, carrying the url to open; data class equality
 * compares by url.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

data class TermsOfService(
    val url: String
) : GenericItem(
    titleStringResource = R.string.sns_guidelines_terms_of_service,
    iconDrawableResource = R.drawable.sns_ic_tos_32dp,
    navigationRoute = NavigationRoute.TERMS_OF_SERVICE
)

/*
 * Tools menu entry for the partner policy, carrying the url to open; data class equality compares
 * by url.
 */
package io.wondrous.sns.toolsmenu

import com.aa.swipe.R
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute

data class PartnerPolicy(
    val url: String
) : GenericItem(
    titleStringResource = R.string.sns_live_onboarding_nue_partner_policy,
    iconDrawableResource = R.drawable.sns_ic_partner_policy_32dp,
    navigationRoute = NavigationRoute.PARTNER_POLICY
)

/*
 * Optional title, subtitle and call-to-action text for one ad.
 */
package com.aa.swipe.ads

data class AdState(
        val title: String?,
        val subtitle: String?,
        val callToAction: String?
)

/*
 * Title and description text for the super-like upsell; either may be null.
 */
package com.app.swipe.v3.common.usecases

data class SuperLikeUpsellCopy(
    val title: String?,
    val description: String?
)

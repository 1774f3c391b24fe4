/*
 * Holds the state for a communities action: whether there is new activity, and whether to use the
 * legacy tint.
 */
package com.aa.swipe.v3.account.presentation.components

data class CommunitiesActionModel(
    val hasNewActivity: Boolean,
    val useLegacyTint: Boolean = false,
)

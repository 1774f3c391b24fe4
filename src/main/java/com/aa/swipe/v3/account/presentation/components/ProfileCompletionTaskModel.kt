/*
 * Holds one profile completion card's text, an optional icon resource and a navigation
 * destination, plus optional analytics, ranking and sticker data.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.runtime.Immutable

@Immutable
data class ProfileCompletionTaskModel(
    val title: String,
    val description: String,
    val icon: Int?,
    val destination: LinkDestination,
    val analyticsType: String? = null,
    val priorityRank: Int? = null,
    val stickerImageUrl: String? = null
)

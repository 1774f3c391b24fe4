/*
 * The view model surface the match screen depends on: an observable ItsAMatchModel state, a
 * moderation consent switch, match loading, message sending that returns a Boolean, and analytics
 * tracking calls.
 */
package com.aa.swipe.v3.itsamatch.domain

import kotlinx.coroutines.flow.StateFlow
import profile.model.ItsAMatchModel

interface ItsAMatchViewModelContract {
    suspend fun trackMatchDismissed(matchedUserId: String)

    fun markItemSeen(itemType: Int)

    val state: StateFlow<ItsAMatchModel>

    val isMessageModerationConsentEnabled: Boolean
    suspend fun loadMatch(matchedUserId: String)

    suspend fun trackMessageSent(matchedUserId: String)

    suspend fun sendMatchMessage(
        matchedUserId: String,
        message: String,
    ): Boolean
}

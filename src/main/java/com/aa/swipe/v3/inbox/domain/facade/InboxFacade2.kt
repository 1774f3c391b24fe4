/*
 * Defines the contract for an inbox holder: observers read the current InboxDomainModel from a
 * StateFlow, while callers change it through plain and suspending operations.
 */
package com.aa.swipe.v3.inbox.domain.facade

import com.aa.swipe.model.Concern
import com.aa.swipe.v3.inbox.presentation.InboxSendResult
import inbox.InboxDomainModel
import inbox.InboxSectionType
import kotlinx.coroutines.flow.StateFlow

interface InboxFacade2 {

    val state: StateFlow<InboxDomainModel>

    fun isRefreshing(): Boolean

    fun markRead(userId: String)

    fun removeUser(userId: String)

    /**
     * A null userId is accepted here, unlike the other user operations.
     */
    fun selectUser(userId: String?)

    suspend fun hideConversation(userId: String)

    suspend fun unmatch(userId: String)

    suspend fun reportConcern(userId: String, concern: Concern)

    suspend fun refresh()

    fun publishResult(result: InboxSendResult)

    suspend fun loadSection(type: InboxSectionType): Result<Unit>
}

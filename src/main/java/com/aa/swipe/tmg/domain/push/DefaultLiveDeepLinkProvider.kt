/*
 * Supplies the live pending-intent builder with the broadcast id, a fixed source of "push", and
 * the extra key under which that id is stored.
 */
package com.aa.swipe.tmg.domain.push

import com.aa.swipe.tmg.models.LiveMessageMetadata

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class DefaultLiveDeepLinkProvider : LiveDeepLinkProvider() {
    override fun getBroadcastId(messageMetadata: LiveMessageMetadata) = messageMetadata.broadcastId

    override fun getSourceName(messageMetadata: LiveMessageMetadata): String = "push"

    override val idExtraKey: String
        get() = "com.aa.swipe.tmg.ui.container.view.BROADCAST_ID"
}

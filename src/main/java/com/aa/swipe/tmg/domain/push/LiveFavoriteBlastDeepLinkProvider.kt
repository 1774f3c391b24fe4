/*
 * A variant for favorite-blast pushes that stores the broadcaster id, not the broadcast id, under
 * the BROADCASTER_ID key, with source "favorite_blast".
 */
package com.aa.swipe.tmg.domain.push

import com.aa.swipe.tmg.models.LiveMessageMetadata

class LiveFavoriteBlastDeepLinkProvider : LiveDeepLinkProvider() {
    override fun getBroadcastId(messageMetadata: LiveMessageMetadata) = messageMetadata.broadcasterId

    override fun getSourceName(messageMetadata: LiveMessageMetadata): String = "favorite_blast"

    override val idExtraKey: String
        get() = "com.aa.swipe.tmg.ui.container.view.BROADCASTER_ID"
}

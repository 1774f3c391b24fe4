/*
 * Bundles one page of top gifters with two display flags into a single value.
 */
package io.wondrous.sns.ui

import io.wondrous.sns.data.model.TopGiftersPage

data class BroadcastFansZipObject(
        val viewersCollection: TopGiftersPage,
        val isModbotViewerEnabled: Boolean,
        val isLocationDisplayEnabled: Boolean
)

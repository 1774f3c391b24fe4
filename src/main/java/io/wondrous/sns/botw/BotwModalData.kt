/*
 * Mutable holder of a streamer's name, a viewer's BotwRank and the viewer's picture URL.
 */
package io.wondrous.sns.botw

import io.wondrous.sns.data.model.BotwRank

data class BotwModalData(
    var streamerFullName: String?,
    var viewerBotwRank: BotwRank,
    var viewerProfilePictureUrl: String?
)

package io.wondrous.sns.data.model

/**
 * Describes a viewer of a video broadcast; isFollowed is its only mutable property.
 */
interface SnsVideoViewer {
    val objectId: String
    var isFollowed: Boolean
    val totalDiamonds: Int
    val totalLikes: Int
    val userDetails: SnsUserDetails
    val broadcast: SnsVideo
    val isBlocked: Boolean
    val isDataAvailable: Boolean
}

package io.wondrous.sns.data.model

/**
 * A viewer of a broadcast as the server sent it (all its fields loaded).
 */
data class DataSnsVideoViewer(
    override val objectId: String,
    override var isFollowed: Boolean,
    override val totalDiamonds: Int,
    override val totalLikes: Int,
    override val userDetails: SnsUserDetails,
    override val broadcast: SnsVideo,
    override val isBlocked: Boolean,
) : SnsVideoViewer {
    override val isDataAvailable: Boolean
        get() = true
}

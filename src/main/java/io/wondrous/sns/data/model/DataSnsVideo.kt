/*
 * Holds a broadcast's server data in private constructor properties and exposes it through
 * SnsVideo's getter methods. dataAvailable defaults to true, so a fully built instance reports its
 * data as loaded. fetchIfNeededFromDisk reads nothing and hands back the same object.
 */
package io.wondrous.sns.data.model

import io.reactivex.Single
import java.util.Date

/**
 * A broadcast as the server sent it; one known only by its id has no data available.
 */
data class DataSnsVideo(
    private val objectId: String,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val totalViewers: Int,
    private val totalLikes: Int,
    private val totalDiamonds: Long,
    private val active: Boolean,
    private val totalFollowers: Int,
    private val broadcasterLifetimeDiamonds: Long,
    private val broadcasterLifetimeFollowers: Int,
    private val socialNetwork: SnsSocialNetwork?,
    private val userDetails: SnsUserDetails?,
    private val endedReason: String?,
    private val streamDescription: String?,
    private val dataAvailable: Boolean = true,
) : SnsVideo {
    /**
     * Each getter below returns its constructor property unchanged, with no conversion.
     */
    override fun getObjectId() = objectId
    override fun getCreatedAt() = createdAt
    override fun getUpdatedAt() = updatedAt
    override fun getTotalViewers() = totalViewers
    override fun getTotalLikes() = totalLikes
    override fun getTotalDiamonds() = totalDiamonds
    override fun isActive() = active
    override fun getTotalFollowers() = totalFollowers
    override fun getBroadcasterLifetimeDiamonds() = broadcasterLifetimeDiamonds
    override fun getBroadcasterLifetimeFollowers() = broadcasterLifetimeFollowers
    override fun getSocialNetwork() = socialNetwork
    override fun getUserDetails() = userDetails
    override fun getEndedReason() = endedReason
    override fun getStreamDescription() = streamDescription
    /**
     * This is false only when a caller passes false explicitly.
     */
    override fun isDataAvailable() = dataAvailable

    /**
     * Returns this instance in a Single straight away, without any disk access.
     */
    @Deprecated("")
    override fun fetchIfNeededFromDisk(): Single<SnsVideo> = Single.just(this)
}

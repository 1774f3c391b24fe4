@file:JvmName("ParseConverters")

package io.wondrous.sns.data.parse.converters

import com.parse.ParseException
import com.parse.ParseObject
import follow.FollowState
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.DataSnsVideo
import io.wondrous.sns.data.model.DataSnsVideoViewer
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import java.util.Date
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.data.parse.util.ParseUtil
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the Parse answers of the live module (SNSVideo, SNSVideoViewer and SNSUserDetails objects,
 * metadata maps, ParseExceptions) into the module's models.
 */
@Singleton
internal class ParseConverter @Inject constructor() : ParseConverterKt() {

    /** A feed answer with its videos as [SnsVideo] and its metadata as [VideoMetadata]; other keys kept. */
    override fun normalizeMap(map: Map<String, Any?>): Map<String, Any?> {
        val normalized = map.toMutableMap()
        (map["objects"] as List<*>?)?.let { objects ->
            normalized["objects"] = objects.filterIsInstance<ParseObject>().map(::convertVideo)
        }
        (map["metaData"] as List<*>?)?.let { metaData ->
            normalized["metaData"] = metaData.filterIsInstance<Map<String, Any?>>().map(::convertMetadata)
        }
        return normalized
    }

    fun convertVideo(video: ParseObject): SnsVideo = DataSnsVideo(
        objectId = video.objectId,
        createdAt = video.createdAt,
        updatedAt = video.updatedAt,
        totalViewers = video.getInt("totalViewers"),
        totalLikes = video.getInt("totalLikes"),
        totalDiamonds = video.getLong("totalDiamonds"),
        active = video.getBoolean("isActive"),
        totalFollowers = video.getInt("totalFollowers"),
        broadcasterLifetimeDiamonds = video.getLong("broadcasterLifetimeDiamonds"),
        broadcasterLifetimeFollowers = video.getInt("lifetimeFollowers"),
        socialNetwork = video.getParseObject("socialNetwork")?.let(::convertSocialNetwork),
        userDetails = video.getParseObject("userDetails")?.let(::convertUserDetails),
        endedReason = video.getString("endedReason"),
        streamDescription = video.getString("streamDescription"),
        dataAvailable = video.isDataAvailable,
    )

    fun convertUserDetails(details: ParseObject): SnsUserDetails {
        val network = details.getParseObject("socialNetwork")?.getString("socialNetworkName").orEmpty()
        return Profile(
            networkUserId = details.getString("networkUserId").orEmpty(),
            network = network,
            firstName = details.getString("firstName"),
            lastName = details.getString("lastName"),
            displayName = details.getString("displayName"),
            gender = Gender.fromName(details.getString("gender")?.uppercase()),
        )
    }

    fun convertViewer(viewer: ParseObject): SnsVideoViewer = DataSnsVideoViewer(
        objectId = viewer.objectId,
        isFollowed = viewer.getBoolean("isFollowed"),
        totalDiamonds = viewer.getInt("totalDiamonds"),
        totalLikes = viewer.getInt("totalLikes"),
        userDetails = convertUserDetails(requireNotNull(viewer.getParseObject("userDetails")) { "Viewer without userDetails" }),
        broadcast = convertVideo(requireNotNull(viewer.getParseObject("broadcast")) { "Viewer without broadcast" }),
        isBlocked = viewer.getBoolean("isBlocked"),
    )

    fun convertMetadata(map: Map<String, Any?>): VideoMetadata =
        VideoMetadata.Builder(map["snsVideoId"].toString())
            .setDistanceInKm((map["distanceInKm"] as Number?)?.toFloat() ?: -1f)
            .setFollowStatus(when (map["isFollowing"]) {
                true -> FollowState.FOLLOWING
                false -> FollowState.NOT_FOLLOWING
                else -> FollowState.DEFAULT
            })
            .setSource(map["source"] as String?)
            .setFavoritesCount((map["favoritesCount"] as Number?)?.toInt() ?: -1)
            .setBattle(map["isBattle"] == true)
            .setPoll(map["isPoll"] == true)
            .setNextDateGame(map["isNextDateGame"] == true)
            .setNextGuest(map["isNextGuest"] == true)
            .setTrendingContestLeader(map["isTrendingContestLeader"] == true)
            .build()

    /**
     * A ParseException whose message holds the server's JSON error becomes an SnsException with the
     * server's message; a failed connection a ConnectionFailedException; a missing object an
     * ApiNotFoundException. Anything else is kept.
     */
    fun convertException(error: Throwable): Throwable {
        if (error !is ParseException) return error
        return when (error.code) {
            ParseException.CONNECTION_FAILED -> ConnectionFailedException(error)
            ParseException.OBJECT_NOT_FOUND -> ApiNotFoundException(error)
            else -> SnsException(ParseUtil.parseErrorToMap(error)["message"] as String? ?: error.message, error)
        }
    }

    /** A guest's broadcast inside a host's broadcast (an SNSVideoGuestBroadcast object). */
    fun convertGuestBroadcast(guest: ParseObject): SnsVideoGuestBroadcast = object : SnsVideoGuestBroadcast {
        override val objectId: String = guest.objectId
        override val createdAt: Date = guest.createdAt
        override val broadcast: SnsVideo = convertVideo(requireNotNull(guest.getParseObject("broadcast")) { "Guest without broadcast" })
        override val videoViewer: SnsVideoViewer = convertViewer(requireNotNull(guest.getParseObject("videoViewer")) { "Guest without viewer" })
        override val status: String? = guest.getString("status")
        override val streamClientId: String = guest.getString("streamClientId").orEmpty()
        override val position: Int = guest.getInt("position")
        override val total: Int = guest.getInt("total")
        override val isMuted: Boolean = guest.getBoolean("isMuted")
        private val currentUser = guest.getBoolean("isCurrentUser")
        override fun isCurrentUser() = currentUser
    }

    fun convertSocialNetwork(network: ParseObject): SnsSocialNetwork {
        val name = network.getString("socialNetworkName").orEmpty()
        return object : SnsSocialNetwork {
            override fun name() = name
        }
    }
}

/** The Single with its Parse errors converted by [converter]. */
internal fun <T : Any> Single<T>.convertErrors(converter: ParseConverter): Single<T> =
    onErrorResumeNext { Single.error(converter.convertException(it)) }

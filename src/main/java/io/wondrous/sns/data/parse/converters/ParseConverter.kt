/*
 * Converts the Parse backend's live-video data into the module's own models: feed maps, videos,
 * viewers, guest broadcasts, user details, chat objects, live-query events and errors.
 * ParseConverter is an injected singleton whose methods build on one another: normalizeMap runs
 * convertVideo and convertMetadata over a feed, convertViewer and convertGuestBroadcast nest
 * convertVideo and convertUserDetails, and convertVideo nests convertSocialNetwork. The chat
 * converters return anonymous wrappers that mostly read the Parse object on each call rather than
 * copying it. The convertErrors extension routes a Single's failure through convertException, so
 * callers see the module's exception types.
 */
@file:JvmName("ParseConverters")

package io.wondrous.sns.data.parse.converters

import com.parse.ParseException
import com.parse.ParseObject
import com.parse.livequery.SubscriptionHandling
import follow.FollowState
import io.wondrous.sns.api.parse.model.ParseSnsChat
import io.wondrous.sns.api.parse.model.ParseSnsChatMessage
import io.wondrous.sns.api.parse.model.ParseSnsChatParticipant
import io.wondrous.sns.api.parse.model.ParseSnsGiftMessage
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.DataSnsChat
import io.wondrous.sns.data.model.DataSnsVideo
import io.wondrous.sns.data.model.DataSnsVideoViewer
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsBadge
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.SnsSocialNetwork
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.SnsVerificationBadge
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
        // Works on a copy, so the caller's map is not changed. Only the two keys are rewritten,
        // and items of the wrong type are dropped. For example, {"objects": [videoObject, "x"],
        // "total": 5} becomes {"objects": [SnsVideo], "total": 5}. An absent or null key is left
        // as it is.
        val normalized = map.toMutableMap()
        (map["objects"] as List<*>?)?.let { objects ->
            normalized["objects"] = objects.filterIsInstance<ParseObject>().map(::convertVideo)
        }
        (map["metaData"] as List<*>?)?.let { metaData ->
            normalized["metaData"] = metaData.filterIsInstance<Map<String, Any?>>().map(::convertMetadata)
        }
        return normalized
    }

    /**
     * Copies every field when the video is built, so later changes to the ParseObject do not show
     * up in the result. The nested socialNetwork and userDetails are converted only when their
     * pointers are present, and are null otherwise.
     */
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
        // The network name comes from the nested socialNetwork object and is empty when that
        // pointer or its name is missing.
        val network = details.getParseObject("socialNetwork")?.getString("socialNetworkName").orEmpty()
        // Gender text is upper-cased before lookup, so "female" is looked up as "FEMALE". The
        // badge list holds at most one entry, built from the "badge" JSON with id 0. An empty list
        // means there is no badge.
        return Profile(
            networkUserId = details.getString("networkUserId").orEmpty(),
            network = network,
            firstName = details.getString("firstName"),
            lastName = details.getString("lastName"),
            displayName = details.getString("displayName"),
            gender = Gender.fromName(details.getString("gender")?.uppercase()),
            badges = listOfNotNull(details.getJSONObject("badge")?.let { SnsBadge(0, it.optString("type"), null, SnsBadgeTier.fromLevel(it.optInt("tier"))) }),
        )
    }

    /**
     * Both nested pointers are required: a viewer without userDetails or broadcast makes
     * requireNotNull throw IllegalArgumentException with the given message. Here totalDiamonds is
     * read as an Int, while convertVideo reads it as a Long.
     */
    fun convertViewer(viewer: ParseObject): SnsVideoViewer = DataSnsVideoViewer(
        objectId = viewer.objectId,
        isFollowed = viewer.getBoolean("isFollowed"),
        totalDiamonds = viewer.getInt("totalDiamonds"),
        totalLikes = viewer.getInt("totalLikes"),
        userDetails = convertUserDetails(requireNotNull(viewer.getParseObject("userDetails")) { "Viewer without userDetails" }),
        broadcast = convertVideo(requireNotNull(viewer.getParseObject("broadcast")) { "Viewer without broadcast" }),
        isBlocked = viewer.getBoolean("isBlocked"),
    )

    /**
     * Missing numbers become -1, so a map without distanceInKm gives -1f and one without
     * favoritesCount gives -1. A present Number is narrowed, so 3 gives 3.0f. The video id is
     * empty when absent.
     */
    fun convertMetadata(map: Map<String, Any?>): VideoMetadata =
        VideoMetadata.Builder(map["snsVideoId"]?.toString().orEmpty())
            .setDistanceInKm((map["distanceInKm"] as Number?)?.toFloat() ?: -1f)
            .setFollowStatus(when (map["isFollowing"]) {
                // Only real Booleans choose a follow state. A missing key, null or a string such
                // as "true" falls through to DEFAULT.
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
        // Non-Parse errors pass through unchanged, so this can be applied to any stream error.
        if (error !is ParseException) return error
        // Each converted exception keeps the ParseException as its cause. For other codes the
        // message comes from the "message" field that ParseUtil parses out of the error, and falls
        // back to the exception's own message when that field is missing.
        return when (error.code) {
            ParseException.CONNECTION_FAILED -> ConnectionFailedException(error)
            ParseException.OBJECT_NOT_FOUND -> ApiNotFoundException(error)
            else -> SnsException(ParseUtil.parseErrorToMap(error)["message"] as String? ?: error.message, error)
        }
    }

    /** A guest's broadcast inside a host's broadcast (an SNSVideoGuestBroadcast object). */
    fun convertGuestBroadcast(guest: ParseObject): SnsVideoGuestBroadcast = object : SnsVideoGuestBroadcast {
        // Every property is initialised when the object is created, so the nested broadcast and
        // viewer are converted once, up front. A missing "broadcast" or "videoViewer" pointer
        // throws here rather than on first access.
        override val objectId: String = guest.objectId
        override val createdAt: Date = guest.createdAt
        override val broadcast: SnsVideo = convertVideo(requireNotNull(guest.getParseObject("broadcast")) { "Guest without broadcast" })
        override val videoViewer: SnsVideoViewer = convertViewer(requireNotNull(guest.getParseObject("videoViewer")) { "Guest without viewer" })
        override val status: String? = guest.getString("status")
        override val streamClientId: String = guest.getString("streamClientId").orEmpty()
        override val position: Int = guest.getInt("position")
        override val total: Int = guest.getInt("total")
        override val isMuted: Boolean = guest.getBoolean("isMuted")
        // Read into a field because isCurrentUser is a function in the interface, not a property.
        private val currentUser = guest.getBoolean("isCurrentUser")
        override fun isCurrentUser() = currentUser
    }

    fun convertSocialNetwork(network: ParseObject): SnsSocialNetwork {
        // The name is read once, so later changes to the Parse object do not change name().
        val name = network.getString("socialNetworkName").orEmpty()
        return object : SnsSocialNetwork {
            override fun name() = name
        }
    }

    /** An SNSChat object. */
    fun convert(chat: ParseSnsChat): SnsChat = DataSnsChat(chat.name, chat.isPrivate)

    /** An SNSChatMessage object with its participant. */
    fun convert(message: ParseSnsChatMessage): SnsChatMessage = object : SnsChatMessage {
        // The participant is converted when the message is built; text, type and createdAt are
        // also captured at that moment.
        override val participant: SnsChatParticipant = convert(message.participant)
        override val text: String = message.text
        override val type: String? = message.type
        override val createdAt: Date? = message.createdAt
    }

    /**
     * An SNSChatParticipant object; one known by its id alone is read from the server by
     * fetchIfNeeded. The user id is the participant's Parse user.
     */
    fun convert(participant: ParseSnsChatParticipant): SnsChatParticipant = object : SnsChatParticipant {
        // Every getter here delegates to the Parse participant on each call, so the values follow
        // any later change or fetch of that object.
        override fun getObjectId(): String = participant.objectId
        override fun getFirstName(): String? = participant.firstName
        override fun getLastName(): String? = participant.lastName
        // Built from the getters above. "Ann" with a null last name gives "Ann", and it returns
        // null only when the joined text is empty.
        override fun getFullName(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
        override fun getUserId(): String = participant.user.objectId
        override fun getChatName(): String = participant.chatName
        override fun getBadgeTier(badgeType: String): SnsBadgeTier = SnsBadgeTier.fromLevel(participant.getBadgeTier(badgeType))
        override fun isAdmin(): Boolean = participant.isLiveAdmin
        override fun isBouncer(): Boolean = participant.isBouncer
        override fun getChat(): SnsChat = convert(participant.chat)
        override fun getProfilePicLarge(): String? = participant.profilePicLarge
        override fun getProfilePicSquare(): String? = participant.profilePicSquare
        override fun isDataAvailable(): Boolean = participant.isDataAvailable
        // When data is present, this wrapper is returned as it is. Otherwise fromCallable defers
        // the fetch until subscription, runs it on the subscribing thread, and wraps the fetched
        // object in a new converter.
        override fun fetchIfNeeded(): Single<SnsChatParticipant> =
            if (participant.isDataAvailable) Single.just(this)
            else Single.fromCallable { convert(participant.fetch<ParseSnsChatParticipant>()) }
        override fun hasBadgeType(badgeType: String): Boolean = participant.hasBadge(badgeType)
        override fun isBanned(): Boolean = participant.isBanned
        override fun hasSentGift(): Boolean = participant.hasSentGift()
        // A missing list gives an empty result. A badge without grantDate gets 0L, and its type
        // comes from toString(), so an absent type becomes the text "null".
        override fun getVerificationBadges(): List<SnsVerificationBadge> = participant.verificationBadges.orEmpty()
            .map { SnsVerificationBadge(it["type"].toString(), (it["grantDate"] as Number?)?.toLong() ?: 0L) }
        override fun viewerLevelId(): String? = participant.viewerLevelId
    }

    /** An SNSGiftMessage object; the customizable text comes from its metadata. */
    fun convert(gift: ParseSnsGiftMessage): SnsGiftMessage = object : SnsGiftMessage {
        override fun getName(): String = gift.name
        override fun getText(): String = gift.text
        override fun getType(): String? = gift.type
        // Read from the metadata on each call. The cast means a non-String value there throws
        // ClassCastException.
        override fun getCustomizableText(): String? = gift.getMetadata("customizableText") as String?
        override fun getChat(): SnsChat = convert(gift.chat)
        // Like the other getters here, this reads the gift object live on each call.
        override fun getCreatedAt(): Date = gift.createdAt
        override fun getParticipant(): SnsChatParticipant = convert(gift.participant)
        override fun getSenderNetworkUserId(): String? = gift.senderNetworkUserId
        override fun getDestinationUserId(): String? = gift.destinationUserId
        override fun getSourceGroupName(): String? = gift.sourceGroupName
    }

    /** A live-query event's kind. */
    fun convert(event: SubscriptionHandling.Event): ChatEvent.EventType = ChatEvent.EventType.valueOf(event.name)
}

/** The Single with its Parse errors converted by [converter]. */
internal fun <T : Any> Single<T>.convertErrors(converter: ParseConverter): Single<T> =
    onErrorResumeNext { Single.error(converter.convertException(it)) }

/*
 * Implements the live module's video repository over VideoApi; most methods just name a feed and
 * delegate to feed(). feed() sends the feed name, score cursor, page size, search filters and
 * extras such as location or a query. It normalizes the answer, wraps it as a VideoCollection and
 * converts it into a scored page of video items. Errors there go to the inherited errorHandler()
 * before that last step. Single-result calls use converted(), which maps any error through
 * convertException. searchStreamers builds its own page, pairing the users found with their live
 * broadcasts.
 */
package io.wondrous.sns.data.parse

import android.location.Location
import com.parse.ParseObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.parse.VideoApi
import io.wondrous.sns.data.model.BroadcastRemovalReason
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SearchEntry
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.TopGiftersPage
import io.wondrous.sns.data.model.VideoCollection
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.util.ParseUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The live module's broadcasts over its Parse backend: the feeds (one cloud function, named by feed),
 * a broadcast's life (create, heartbeat, end), its viewers and fans, and reports.
 */
@Singleton
internal class ParseVideoRepository @Inject constructor(
    private val videoApi: VideoApi,
    private val converter: ParseConverter,
) : ParseVideoRepositoryKt(videoApi, converter) {

    /** A page of the [feed] as video items, server errors converted. */
    private fun feed(
        feed: String,
        score: String?,
        pageSize: Int,
        filters: SnsSearchFilters?,
        extras: Map<String, Any?> = emptyMap(),
    ): Flowable<Page<VideoItem>> =
        videoApi.getBroadcasts(feed, score, pageSize, ParseUtil.searchFiltersToParams(filters), extras)
            .toFlowable()
            .map(converter::normalizeMap)
            .map { VideoCollection(it) }
            .onErrorResumeNext(errorHandler())
            .map(converter::toScoredCollection)

    /**
     * A null location adds no params, so the server gets no coordinates at all rather than zeros.
     */
    private fun Location?.toParams(): Map<String, Any?> =
        if (this == null) emptyMap() else mapOf("latitude" to latitude, "longitude" to longitude)

    /**
     * Error conversion for the single-result calls. A failure is replaced by the error
     * convertException returns for it.
     */
    private fun <T : Any> Single<T>.converted(): Single<T> =
        onErrorResumeNext { Single.error(converter.convertException(it)) }

    /**
     * A non-ParseObject answer throws ClassCastException, failing that Single.
     */
    private fun video(answer: Any): SnsVideo = converter.convertVideo(answer as ParseObject)

    override fun getStreamerSuggestions(score: String, pageSize: Int, filters: SnsSearchFilters?) =
        feed("suggestions", score, pageSize, filters)

    /**
     * This overload sends no search filters.
     */
    override fun getMarqueeBroadcasts(pageSize: Int, score: String) = feed("marquee", score, pageSize, null)

    override fun getMarqueeBroadcasts(pageSize: Int, score: String, filters: SnsSearchFilters?) =
        feed("marquee", score, pageSize, filters)

    /**
     * The location's latitude and longitude travel as extras beside the filters.
     */
    override fun getForYouBroadcasts(score: String, pageSize: Int, location: Location?, filters: SnsSearchFilters?) =
        feed("forYou", score, pageSize, filters, location.toParams())

    override fun getNearbyBroadcasts(score: String, pageSize: Int, location: Location?, filters: SnsSearchFilters?) =
        feed("nearby", score, pageSize, filters, location.toParams())

    override fun getLivePreviewBroadcasts(score: String, pageSize: Int, location: Location?, filters: SnsSearchFilters?) =
        feed("livePreview", score, pageSize, filters, location.toParams())

    override fun getNextDateBroadcasts(score: String, pageSize: Int, location: Location?, filters: SnsSearchFilters?) =
        feed("nextDate", score, pageSize, filters, location.toParams())

    override fun getDateNightBroadcasts(score: String, pageSize: Int, location: Location?, filters: SnsSearchFilters?) =
        feed("dateNight", score, pageSize, filters, location.toParams())

    override fun getNearbyMarqueeBroadcasts(pageSize: Int, score: String, filters: SnsSearchFilters?) =
        feed("nearbyMarquee", score, pageSize, filters)

    override fun getNavigationMarqueeBroadcasts(pageSize: Int, score: String, filters: SnsSearchFilters?) =
        feed("navigationMarquee", score, pageSize, filters)

    /**
     * Sends a null score and no filters.
     */
    override fun getForYouMarqueeBroadcasts(pageSize: Int) = feed("forYouMarquee", null, pageSize, null)

    /**
     * Keeps only the items and drops the page's cursor.
     */
    override fun getNextDateNearbyMarqueeBroadcasts(pageSize: Int, location: Location?, filters: SnsSearchFilters?): Flowable<List<VideoItem>> =
        feed("nextDateNearbyMarquee", null, pageSize, filters, location.toParams()).map { it.items }

    /** The server's guidelines address, else the code of conduct on [fallbackDomainName]. */
    override fun getUserBroadcastPermissions(fallbackDomainName: String): Single<SnsBroadcastPermissions> =
        videoApi.getUserBroadcastPermissions()
            .map { answer ->
                val canStream = (answer["canStreamTimestamp"] as Number?)?.toInt() ?: 0
                // Without a guidelines address, the fallback domain is used and no terms of
                // service address is passed. A missing canStreamTimestamp becomes 0.
                val guidelines = answer["guidelinesUrl"] as String?
                if (guidelines == null) SnsBroadcastPermissions(canStream, fallbackDomainName)
                else SnsBroadcastPermissions(canStream, guidelines, answer["termsOfServiceUrl"] as String?)
            }
            .converted()

    /**
     * Makes the same permissions request and keeps only the guidelines address, so the fallback
     * applies here too.
     */
    override fun getGuidelinesUrl(fallbackDomainName: String): Single<String> =
        getUserBroadcastPermissions(fallbackDomainName).map { it.guidelinesUrl }

    /**
     * experiments is sent as an extra even when it is null.
     */
    override fun getTrendingBroadcasts(score: String, pageSize: Int, experiments: String?, filters: SnsSearchFilters?) =
        feed("trending", score, pageSize, filters, mapOf("experiments" to experiments))

    override fun getBrowseBroadcasts(score: String, pageSize: Int, experiments: String?, filters: SnsSearchFilters?) =
        feed("browse", score, pageSize, filters, mapOf("experiments" to experiments))

    override fun getFollowingBroadcastsCount(sinceTimeInSec: Long): Single<Int> =
        videoApi.getFollowingBroadcastsCount(sinceTimeInSec).converted()

    override fun getFollowingBroadcasts(score: String, pageSize: Int, filters: SnsSearchFilters?) =
        feed("following", score, pageSize, filters)

    /**
     * The query goes as an extra, while the feed name selects the description search.
     */
    override fun searchStreamersDescription(query: String, score: String, pageSize: Int) =
        feed("searchDescription", score, pageSize, null, mapOf("query" to query))

    /** Every broadcaster found with their metadata (the answer's, in the same order), and their broadcast when they are live. */
    override fun searchStreamers(query: String, score: String, pageSize: Int): Flowable<Page<SearchEntry>> =
        videoApi.getBroadcasts("search", score, pageSize, null, mapOf("query" to query))
            .toFlowable()
            .map { answer ->
                val found = VideoCollection(converter.normalizeMap(answer))
                // live is the scored form of found. Its items are the live broadcasts to match,
                // and its cursor becomes the result's cursor.
                val live = converter.toScoredCollection(found)
                // Metadata is matched by position: user i gets found.metaData[i], or null when the
                // answer holds fewer metadata than users. For example, three users and two
                // metadata leave the third user without metadata.
                val entries = (answer["users"] as List<*>?).orEmpty().filterIsInstance<ParseObject>().mapIndexed { i, details ->
                    val user = converter.convertUserDetails(details)
                    // Matches by network user id, and the first matching item wins. A user with no
                    // match gets a null video.
                    val item = live.items.firstOrNull { it.video.userDetails?.networkUserId == user.networkUserId }
                    SearchEntry(user, item?.video, found.metaData.getOrNull(i))
                }
                Page(entries, live.cursor)
            }
            .onErrorResumeNext(errorHandler())

    override fun getFreshBroadcasts(score: String, pageSize: Int, filters: SnsSearchFilters?) =
        feed("fresh", score, pageSize, filters)

    override fun getFavoriteBroadcasts(score: String, pageSize: Int) = feed("favorites", score, pageSize, null)

    /**
     * Asks for at most one broadcast, active ones only.
     */
    override fun getActiveBroadcastByUser(parseUserId: String): Single<List<SnsVideo>> =
        getBroadcastsByUser(parseUserId, 1, true)

    override fun getBroadcastsByUser(parseUserId: String, limit: Int, activeOnly: Boolean): Single<List<SnsVideo>> =
        videoApi.getBroadcastsByUser(parseUserId, limit, activeOnly).map { it.map(::video) }.converted()

    override fun getBroadcast(broadcastId: String): Single<SnsVideo> =
        videoApi.getBroadcast(broadcastId).map(::video).converted()

    /**
     * Always goes to the API through getBroadcast.
     */
    override fun getBroadcastFromDiskOrApi(broadcastId: String): Single<SnsVideo> = getBroadcast(broadcastId)

    /**
     * The API's answer must be a ParseObject, which video() converts.
     */
    override fun createBroadcast(streamDescription: String): Single<SnsVideo> =
        videoApi.createBroadcast(streamDescription).map(::video).converted()

    /** A broadcast known only by its id (no fields loaded); null for a null id. */
    override fun createBroadcastObject(broadcastId: String?): SnsVideo? =
        broadcastId?.let { converter.convertVideo(ParseObject.createWithoutData("SNSVideo", it)) }

    override fun endBroadcast(broadcastId: String) = videoApi.endBroadcast(broadcastId).converted()

    override fun deactivateBroadcast(broadcastId: String) = videoApi.deactivateBroadcast(broadcastId).converted()

    override fun toggleBroadcastHidden(broadcastId: String, isHidden: Boolean) =
        videoApi.toggleBroadcastHidden(broadcastId, isHidden).converted()

    override fun sendHeartbeat(broadcastId: String, incrementSeconds: Int) =
        videoApi.sendHeartbeat(broadcastId, incrementSeconds).converted()

    override fun sendGuestHeartbeat(broadcastId: String, viewerId: String, guestBroadcastId: String, incrementSeconds: Int) =
        videoApi.sendGuestHeartbeat(broadcastId, viewerId, guestBroadcastId, incrementSeconds).converted()

    /**
     * Both lists come from the same answer, and entries that are not ParseObjects are skipped. The
     * score becomes the next page's cursor.
     */
    private fun viewers(broadcastId: String, sort: String, score: String, pageSize: Int, viewerIds: List<String>?): Single<TopGiftersPage> =
        videoApi.getViewers(broadcastId, sort, score, pageSize, viewerIds)
            .map { answer ->
                fun list(key: String) = (answer[key] as List<*>?).orEmpty().filterIsInstance<ParseObject>().map(converter::convertViewer)
                // "viewers" fills the mutable list and "toppedUp" the second list.
                TopGiftersPage(list("viewers").toMutableList(), answer["score"]?.toString(), list("toppedUp"))
            }
            .converted()

    /**
     * Only this sort passes viewerIds through; the other two send null.
     */
    override fun getAllViewers(broadcastId: String, score: String, viewerIds: List<String>?, pageSize: Int) =
        viewers(broadcastId, "all", score, pageSize, viewerIds)

    override fun getAllViewersByDiamondSort(broadcastId: String, score: String, pageSize: Int) =
        viewers(broadcastId, "diamonds", score, pageSize, null)

    override fun getCurrentViewers(broadcastId: String, score: String, pageSize: Int) =
        viewers(broadcastId, "current", score, pageSize, null)

    /**
     * A fan without a ParseObject userDetails fails the call. A missing userId becomes "null", and
     * a missing score becomes 0.
     */
    override fun getTopFans(broadcastId: String, score: String, pageSize: Int): Single<List<SnsTopFan>> =
        videoApi.getTopFans(broadcastId, score, pageSize)
            .map { answer ->
                (answer["topFans"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>().map { fan ->
                    SnsTopFan(
                        fan["userId"].toString(),
                        fan["hasReceivedDiamonds"] == true,
                        converter.convertUserDetails(fan["userDetails"] as ParseObject),
                        (fan["score"] as Number?)?.toLong() ?: 0L,
                    )
                }
            }
            .converted()

    /**
     * The answer must be a ParseObject for the viewer conversion.
     */
    override fun viewBroadcast(broadcastId: String, source: String?): Single<SnsVideoViewer> =
        videoApi.viewBroadcast(broadcastId, source).map { converter.convertViewer(it as ParseObject) }.converted()

    override fun endViewingBroadcast(broadcastId: String) = videoApi.endViewingBroadcast(broadcastId).converted()

    /**
     * The removal reason is sent as its enum name in lower case.
     */
    override fun removeUserFromBroadcast(broadcastId: String, blockedId: String, reason: BroadcastRemovalReason) =
        videoApi.removeUserFromBroadcast(broadcastId, blockedId, reason.name.lowercase()).converted()

    override fun sendMessageToFans(broadcastId: String, fanIds: List<String>, message: String) =
        videoApi.sendMessageToFans(broadcastId, fanIds, message).converted()

    /**
     * The block flag and the broadcast source go into the report's extra map.
     */
    override fun reportBroadcaster(reportBroadcastData: ReportBroadcastData, blockUser: Boolean) =
        videoApi.report(reportBroadcastData.broadcastId, reportBroadcastData.userObjectId,
            mapOf("block" to blockUser, "source" to reportBroadcastData.broadcastSource)).converted()

    /**
     * Reports the participant's user object id, with the chat participant id as the extra.
     */
    override fun reportLiveBroadcastChatParticipant(broadcastId: String, chatParticipantId: String, user: SnsUserDetails) =
        videoApi.report(broadcastId, user.user.objectId, mapOf("chatParticipantId" to chatParticipantId)).converted()

    override fun likeBroadcast(broadcastId: String, viewerId: String, numLikes: Int) =
        videoApi.likeBroadcast(broadcastId, viewerId, numLikes).converted()

    /**
     * The page size equals the number of users asked about, and their ids go beside any location.
     * Only the first page emitted is kept, and an empty Flowable fails with
     * NoSuchElementException.
     */
    override fun getLivePreviewForUsersBroadcasts(networkUserIds: List<String>, location: Location?): Single<List<VideoItem>> =
        feed("livePreviewForUsers", null, networkUserIds.size, null, location.toParams() + ("networkUserIds" to networkUserIds))
            .map { it.items }
            .firstOrError()

    /**
     * The API's value is discarded, so only completion or the converted error reaches the caller.
     */
    override fun updateStreamDescription(broadcastId: String, streamDescription: String): Completable =
        videoApi.updateStreamDescription(broadcastId, streamDescription).converted().ignoreElement()
}

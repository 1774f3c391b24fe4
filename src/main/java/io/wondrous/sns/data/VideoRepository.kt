/*
 * Declares the reactive operations for live video: paged broadcast feeds for each listing,
 * discovery and search, broadcast calls from creation through heartbeats to ending, viewer and fan
 * listings, and reporting or removal actions. Most feed methods emit Page values from a Flowable,
 * taking a String score or a String cursor, often with a page size and optional SnsSearchFilters.
 * One-shot actions return a Single, updateStreamDescription returns a Completable, and
 * createBroadcastObject returns a plain nullable value. Every member carries @CheckResult, so lint
 * flags a discarded result.
 */
package io.wondrous.sns.data

import android.location.Location
import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.BroadcastRemovalReason
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SearchEntry
import io.wondrous.sns.data.model.SnsBroadcastPermissions
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.model.TopGiftersPage
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.broadcast.report.ReportBroadcastData
import io.wondrous.sns.data.model.discover.DiscoverItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface VideoRepository {
    // Streamer suggestions
    @CheckResult
    fun getStreamerSuggestions(
        score: String,
        pageSize: Int,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    // Marquee
    @CheckResult
    fun getMarqueeBroadcasts(
        pageSize: Int,
        score: String
    ): Flowable<Page<VideoItem>>

    /**
     * Overload of the method above that also accepts nullable filters. The two-argument form takes
     * none.
     */
    @CheckResult
    fun getMarqueeBroadcasts(
        pageSize: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    /**
     * Location is nullable, so this feed can be requested without one.
     */
    @CheckResult
    fun getForYouBroadcasts(
        score: String,
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getNearbyBroadcasts(
        score: String,
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getLivePreviewBroadcasts(
        score: String,
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getNextDateBroadcasts(
        score: String,
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getDateNightBroadcasts(
        score: String,
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getNearbyMarqueeBroadcasts(
        pageSize: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getNavigationMarqueeBroadcasts(
        pageSize: Int,
        score: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    /**
     * Takes only a page size: no score, location or filters.
     */
    @CheckResult
    fun getForYouMarqueeBroadcasts(pageSize: Int): Flowable<Page<VideoItem>>

    /**
     * Emits a bare List rather than a Page, so no paging data comes back, and it takes no score.
     */
    @CheckResult
    fun getNextDateNearbyMarqueeBroadcasts(
        pageSize: Int,
        location: Location?,
        filters: SnsSearchFilters?
    ): Flowable<List<VideoItem>>

    /**
     * Emits one SnsBroadcastPermissions. fallbackDomainName is a plain String input.
     */
    @CheckResult
    fun getUserBroadcastPermissions(
        fallbackDomainName: String
    ): Single<SnsBroadcastPermissions>

    /**
     * Pages by a String cursor over a list of LiveFeedTab values and emits DiscoverItem pages
     * rather than VideoItem pages. getDiscoverBroadcasts shares this exact signature.
     */
    @CheckResult
    fun getDiscoverCategories(
        liveFeedTabs: List<LiveFeedTab>,
        cursor: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<DiscoverItem>>

    @CheckResult
    fun getDiscoverBroadcasts(
        liveFeedTabs: List<LiveFeedTab>,
        cursor: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<DiscoverItem>>

    /**
     * Narrows discovery by a source String but pages like the score-based feeds, emitting
     * VideoItem pages.
     */
    @CheckResult
    fun getDiscoverBroadcastsBySource(
        score: String,
        pageSize: Int,
        source: String,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    /**
     * The experiments String is nullable and is passed alongside filters. getBrowseBroadcasts has
     * the same signature.
     */
    @CheckResult
    fun getTrendingBroadcasts(
        score: String,
        pageSize: Int,
        experiments: String?,
        filters: SnsSearchFilters?

    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getBrowseBroadcasts(
        score: String,
        pageSize: Int,
        experiments: String?,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    /**
     * sinceTimeInSec is a Long count of seconds. The Single emits one Int count, not the
     * broadcasts.
     */
    @CheckResult
    fun getFollowingBroadcastsCount(
        sinceTimeInSec: Long
    ): Single<Int>

    @CheckResult
    fun getFollowingBroadcasts(
        score: String,
        pageSize: Int,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    /**
     * Same parameters as searchStreamers, but emits VideoItem pages instead of SearchEntry pages.
     */
    @CheckResult
    fun searchStreamersDescription(
        query: String,
        score: String,
        pageSize: Int
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun searchStreamers(
        query: String,
        score: String,
        pageSize: Int
    ): Flowable<Page<SearchEntry>>

    @CheckResult
    fun getFreshBroadcasts(
        score: String,
        pageSize: Int,
        filters: SnsSearchFilters?
    ): Flowable<Page<VideoItem>>

    @CheckResult
    fun getFavoriteBroadcasts(score: String, pageSize: Int): Flowable<Page<VideoItem>>

    /**
     * The result type is a List of SnsVideo rather than one broadcast.
     */
    @CheckResult
    fun getActiveBroadcastByUser(parseUserId: String): Single<List<SnsVideo>>

    /**
     * Adds a limit and an activeOnly flag to the per-user lookup above.
     */
    @CheckResult
    fun getBroadcastsByUser(parseUserId: String, limit: Int, activeOnly: Boolean): Single<List<SnsVideo>>

    @CheckResult
    fun getBroadcast(broadcastId: String): Single<SnsVideo>

    @CheckResult
    fun createBroadcast(streamDescription: String): Single<SnsVideo>

    /**
     * The only member that returns without Rx. Both the id and the resulting SnsVideo are
     * nullable.
     */
    @CheckResult
    fun createBroadcastObject(broadcastId: String?): SnsVideo?

    @CheckResult
    fun endBroadcast(broadcastId: String): Single<Boolean>

    @CheckResult
    fun deactivateBroadcast(broadcastId: String): Single<Boolean>

    @CheckResult
    fun toggleBroadcastHidden(broadcastId: String, isHidden: Boolean): Single<Boolean>

    /**
     * incrementSeconds is passed as an Int. sendGuestHeartbeat takes the same, but also needs the
     * viewer and guest broadcast ids.
     */
    @CheckResult
    fun sendHeartbeat(broadcastId: String, incrementSeconds: Int): Single<Boolean>

    /**
     * viewerIds is a nullable list and the only optional input here. getAllViewersByDiamondSort
     * and getCurrentViewers drop it.
     */
    @CheckResult
    fun getAllViewers(broadcastId: String, score: String, viewerIds: List<String>?, pageSize: Int): Single<TopGiftersPage>

    @CheckResult
    fun getAllViewersByDiamondSort(broadcastId: String, score: String, pageSize: Int): Single<TopGiftersPage>

    @CheckResult
    fun getCurrentViewers(broadcastId: String, score: String, pageSize: Int): Single<TopGiftersPage>

    @CheckResult
    fun getTopFans(broadcastId: String, score: String, pageSize: Int): Single<List<SnsTopFan>>

    /**
     * Same signature as getBroadcast: it takes a broadcast id and emits one SnsVideo.
     */
    @CheckResult
    fun getBroadcastFromDiskOrApi(broadcastId: String): Single<SnsVideo>

    /**
     * source is nullable. Unlike endViewingBroadcast, the result is an SnsVideoViewer rather than
     * a Boolean.
     */
    @CheckResult
    fun viewBroadcast(broadcastId: String, source: String?): Single<SnsVideoViewer>

    @CheckResult
    fun endViewingBroadcast(broadcastId: String): Single<Boolean>

    /**
     * Requires a BroadcastRemovalReason alongside blockedId.
     */
    @CheckResult
    fun removeUserFromBroadcast(broadcastId: String, blockedId: String, reason: BroadcastRemovalReason): Single<Boolean>

    @CheckResult
    fun sendMessageToFans(broadcastId: String, fanIds: List<String>, message: String): Single<Boolean>

    /**
     * blockUser is a separate flag passed with the ReportBroadcastData.
     */
    @CheckResult
    fun reportBroadcaster(reportBroadcastData: ReportBroadcastData, blockUser: Boolean): Single<Boolean>

    @CheckResult
    fun reportLiveBroadcastChatParticipant(broadcastId: String, chatParticipantId: String, user: SnsUserDetails): Single<Boolean>

    /**
     * numLikes is an Int count, so one call can carry more than one like.
     */
    @CheckResult
    fun likeBroadcast(broadcastId: String, viewerId: String, numLikes: Int): Single<Boolean>

    @CheckResult
    fun sendGuestHeartbeat(broadcastId: String, viewerId: String, guestBroadcastId: String, incrementSeconds: Int): Single<Boolean>

    /**
     * Takes a list of network user ids and a nullable location, and emits one unpaged List.
     */
    @CheckResult
    fun getLivePreviewForUsersBroadcasts(networkUserIds: List<String>, location: Location?): Single<List<VideoItem>>

    /**
     * Takes a fallbackDomainName, as getUserBroadcastPermissions does, and emits one String.
     */
    @CheckResult
    fun getGuidelinesUrl(fallbackDomainName: String): Single<String>

    /**
     * Completable signals only completion or error and emits no value.
     */
    @CheckResult
    fun updateStreamDescription(broadcastId: String, streamDescription: String): Completable
}

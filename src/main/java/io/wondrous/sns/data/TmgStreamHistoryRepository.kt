/*
 * Fetches a streamer's broadcast history and, for each broadcast, its new fans, top gifters and
 * viewers, then converts each API response into the app's page models. Every query maps the
 * response list through one private converter and wraps the result with metadata.nextCursor, so
 * paging continues by passing that cursor back on the next call. All converters use only the first
 * image in a user's image list. Locations go through TmgConverter.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi
import io.wondrous.sns.api.tmg.streamhistory.response.TmgHistoryTopGifter
import io.wondrous.sns.api.tmg.streamhistory.response.TmgNewFan
import io.wondrous.sns.api.tmg.streamhistory.response.TmgTopGifter
import io.wondrous.sns.api.tmg.streamhistory.response.TmgViewer
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsHistoryTopGifter
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsStreamHistoryPage
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.data.model.SnsStreamNewFansPage
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage
import io.wondrous.sns.data.model.SnsStreamViewersPage
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgStreamHistoryRepository @Inject constructor(
    private val streamHistoryApi: TmgStreamHistoryApi,
    private val converter: TmgConverter
) : StreamHistoryRepository {

    override fun getStreamHistory(loadSize: Int, cursor: String?): Single<SnsStreamHistoryPage> {
        // Each reward entry becomes one history item in the same order; a null topGifters stays
        // null rather than becoming an empty list.
        return streamHistoryApi.getStreamHistory(loadSize, cursor).map { response ->
            val streams = response.rewards.map {
                // Date takes milliseconds, so a start of 90 seconds becomes 90,000 ms; passing
                // seconds directly would place every stream a thousand times closer to the epoch.
                SnsStreamHistoryData(
                    it.broadcastId,
                    // timestamps arrive in seconds
                    Date(TimeUnit.SECONDS.toMillis(it.startDateInSeconds)),
                    Date(TimeUnit.SECONDS.toMillis(it.endDateInSeconds)),
                    it.diamondsCount,
                    it.viewersCount,
                    it.newFans,
                    it.streamDescription,
                    it.topGifters?.map(this::convertHistoryTopGifter)
                )
            }
            SnsStreamHistoryPage(streams, response.metadata.nextCursor)
        }
    }

    /**
     * The broadcastId from a history item scopes this query, while loadSize and cursor page it the
     * same way as getStreamHistory.
     */
    override fun getStreamNewFans(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamNewFansPage> {
        return streamHistoryApi.getStreamNewFans(broadcastId, loadSize, cursor).map { response ->
            val fans = response.newFansList.map(this::convertNewFan)
            SnsStreamNewFansPage(fans, response.metadata.nextCursor)
        }
    }

    override fun getStreamTopGifters(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamTopGiftersPage> {
        return streamHistoryApi.getStreamTopGifters(broadcastId, loadSize, cursor).map { response ->
            val gifters = response.topGifters.map(this::convertTopGifter)
            SnsStreamTopGiftersPage(gifters, response.metadata.nextCursor)
        }
    }

    override fun getStreamViewers(broadcastId: String, loadSize: Int, cursor: String?): Single<SnsStreamViewersPage> {
        return streamHistoryApi.getStreamViewers(broadcastId, loadSize, cursor).map { response ->
            val viewers = response.viewers.map(this::convertViewer)
            SnsStreamViewersPage(viewers, response.metadata.nextCursor)
        }
    }

    /**
     * With an empty images list both photo URLs are null, and square and large always come from
     * the same first image.
     */
    private fun convertHistoryTopGifter(gifter: TmgHistoryTopGifter) = SnsHistoryTopGifter(
        gifter.networkUserId,
        ProfilePhoto(
            gifter.images.firstOrNull()?.square,
            gifter.images.firstOrNull()?.large
        )
    )

    /**
     * Unlike the history gifter, this one carries a full name, the diamonds given in this stream
     * and a converted location.
     */
    private fun convertTopGifter(gifter: TmgTopGifter) = SnsTopGifter(
        gifter.networkUserId,
        Profiles.fullName(gifter.firstName, gifter.lastName),
        ProfilePhoto(
            gifter.images.firstOrNull()?.square,
            gifter.images.firstOrNull()?.large
        ),
        gifter.diamondsInStream,
        converter.toSnsLocation(gifter.location)
    )

    /**
     * New fans keep only the square URL of the first image, as a bare value rather than a
     * ProfilePhoto.
     */
    private fun convertNewFan(fan: TmgNewFan) = SnsStreamNewFanData(
        fan.networkUserId,
        Profiles.fullName(fan.firstName, fan.lastName),
        fan.images.firstOrNull()?.square,
        converter.toSnsLocation(fan.location)
    )

    /**
     * Same shape as convertTopGifter, minus the diamond count.
     */
    private fun convertViewer(viewer: TmgViewer) = SnsViewer(
        viewer.networkUserId,
        Profiles.fullName(viewer.firstName, viewer.lastName),
        ProfilePhoto(
            viewer.images.firstOrNull()?.square,
            viewer.images.firstOrNull()?.large
        ),
        converter.toSnsLocation(viewer.location)
    )
}

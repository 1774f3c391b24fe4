/*
 * Backs the list of suggested broadcasts: it pages items, tracks which broadcasters count as
 * followed, and turns user clicks into follow results and navigation parameters. Follow state
 * lives in followedItems, which is seeded from each new paged list and changed by successful
 * follow or unfollow calls, always under a lock on that set. onItemClicked and onFollowClicked
 * push into subjects that feed itemClickParams and followStateStream, and those subjects drop any
 * click made while nothing is subscribed.
 */
package io.wondrous.sns.broadcast.end

import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toResult
import io.reactivex.functions.Consumer
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.broadcast.end.viewer.data.SuggestionFollowButtonState
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsFollow
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.fromVideoItem
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SuggestedViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    @Named("suggested-follow-source") followSource: String,
    @Named("suggested-broadcast-source") broadcastSource: String,
    factory: CachedPaginationDataSource.Factory<String, VideoItem>
) : CachedPaginationViewModel<VideoItem, CachedPaginationDataSource.Factory<String, VideoItem>>(factory, 20) {

    /**
     * Only grows from paged lists; items are removed only by a successful unfollow through
     * followStateStream.
     */
    private val followedItems = hashSetOf<VideoItem>()
    private val itemClickSubject = PublishSubject.create<VideoItem>()
    private val followUpdateSubject = PublishSubject.create<VideoItem>()

    val followStates: LiveData<Set<VideoItem>> =
        LiveDataUtils.map(pagedList) {
            // Null metadata or null follow info counts as not followed, so such items are not
            // added.
            val followed = it.snapshot().filter { it.metadata?.isFollowing?.isFollowing() == true }
            synchronized(followedItems) {
                followedItems.addAll(followed)
                // Hands observers a copy, so later changes to the shared set don't show up in a
                // value already emitted.
                followedItems.toSet()
            }
        }

    // Unfollows an already followed broadcaster, otherwise follows it
    val followStateStream: Observable<SuggestionFollowButtonState> = followUpdateSubject
        .subscribeOn(Schedulers.io())
        .concatMap { videoItem ->
            val userId = videoItem.video.userDetails!!.user.objectId
            // Set membership picks the action: in the set means unfollow, otherwise follow.
            // concatMap handles clicks one at a time in order, so a quick second click on the same
            // item sees the set already updated by the first.
            if (synchronized(followedItems) { followedItems.contains(videoItem) }) {
                // The emitted flag means still followed. For example, a failed unfollow yields
                // false, which becomes true, and the button stays followed.
                unfollowUser(userId)
                    .doOnNext(Consumer { success ->
                        if (success) {
                            // Remove if successful
                            synchronized(followedItems) { followedItems.remove(videoItem) }
                        }
                    })
                    .map { SuggestionFollowButtonState(videoItem, !it) }
            } else {
                followUser(userId, followSource)
                    .doOnNext(Consumer { result ->
                        if (result.isSuccess) {
                            // Only add if succeeded
                            synchronized(followedItems) { followedItems.add(videoItem) }
                        }
                    })
                    .map { SuggestionFollowButtonState(videoItem, it.isSuccess) }
            }
        }

    val itemClickParams: Observable<ViewLiveBroadcastInListParams> =
        itemClickSubject.map { videoItem ->
            val allItems = pagedList.value!!.snapshot()
            val broadcastId = videoItem.video.objectId
            val broadcastInfo = SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId)
            val detailedSourceInfo = fromVideoItem(
                videoItem,
                broadcastSource,
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE.getCardTypeName(),
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.getDerivativeName()
            )
            val eventBroadcast = SnsEventLiveViewBroadcast(broadcastInfo, detailedSourceInfo)
            // Position is found by equality in the snapshot, so an item missing from it gives -1.
            // The next key comes from the factory's shared pages cache.
            ViewLiveBroadcastInListParams(
                allItems.map { it.video.objectId },
                allItems.indexOf(videoItem),
                broadcastSource,
                factory.pagesCache.getNextKey(),
                null,
                eventBroadcast
            )
        }

    fun onItemClicked(videoItem: VideoItem) {
        itemClickSubject.onNext(videoItem)
    }

    fun onFollowClicked(videoItem: VideoItem) {
        followUpdateSubject.onNext(videoItem)
    }

    private fun followUser(
        followeeId: String,
        followSource: String,
        sourceItemId: String? = null
    ): Observable<Result<SnsFollow>> =
        followRepository.followUser(
            followeeId,
            followSource,
            sourceItemId
        ).subscribeOn(Schedulers.io())
            .toObservable().toResult()

    /**
     * Errors are turned into false, so a failed unfollow is emitted as a normal value and does not
     * end followStateStream.
     */
    private fun unfollowUser(followeeId: String): Observable<Boolean> =
        followRepository.unfollowUser(followeeId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorReturnItem(false)
}

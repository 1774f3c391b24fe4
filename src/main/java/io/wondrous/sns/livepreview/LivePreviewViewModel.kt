/*
 * Exposes the live preview broadcast list as a stream and tracks which preview item is selected.
 * The stream runs only while the remote live config has preview enabled, and it refetches whenever
 * the live filters change. The screen pushes each received list into replaceVideoItems, then moves
 * the selection with selectBroadcast. Fetch failures are reported on broadcastFetchError while the
 * list stream continues with an empty list.
 */
package io.wondrous.sns.livepreview

import android.util.Log
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import javax.inject.Inject

class LivePreviewViewModel @Inject constructor(
    private val videoRepo: VideoRepository,
    private val appSpecifics: SnsAppSpecifics,
    private val liveFiltersSource: LiveFiltersSource,
    private val configRepository: ConfigRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val livePreviewConfigObservable =
        configRepository.liveConfig.map { it.livePreviewConfig }
    private val livePreviewConfigEnabledObservable = livePreviewConfigObservable.map { it.enabled }
    /**
     * Emits true on each failed fetch and never emits false; it is fed from doOnError in
     * getLivePreviewBroadcasts.
     */
    private val broadcastFetchErrorSubject = PublishSubject.create<Boolean>()
    val isShowToolTipsEnabled: Observable<Boolean> = livePreviewConfigObservable.map { it.isNueEnabled }

    var videoItems: MutableList<UserVideoFeedItem> = mutableListOf()
        private set

    var selectedIndex = 0
        private set

    val broadcastIds: List<String>
        get() = videoItems.map { it.video.objectId }

    /**
     * Requires a non-empty list, because an empty list makes index 0 throw.
     */
    val selectedItem: UserVideoFeedItem
        get() = videoItems[selectedIndex]

    /**
     * Delivers error signals on io scheduler threads, so observers must switch threads themselves
     * before touching views.
     */
    val broadcastFetchError: Observable<Boolean> = broadcastFetchErrorSubject.observeOn(Schedulers.io())

    private fun getLivePreviewBroadcasts(): Flowable<List<UserVideoFeedItem>> =
        liveFiltersSource.getFilters()
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                // Overrides the filter's gender with the app-level one when set, mutating the
                // emitted filter object.
                appSpecifics.liveGenderFilter?.let { gender -> it.gender = gender }
                it
            }
            .switchMap {
                // switchMap cancels an in-flight request when new filters arrive, so only the
                // latest filters' results are emitted.
                videoRepo
                    .getLivePreviewBroadcasts("0", 20, null, it)
                    .subscribeOn(Schedulers.io())
                    .compose(rxTransformer.composeSchedulers())
                    .map { it.items.map { UserVideoFeedItem(it.video, it.metadata!!) } }
                    .doOnNext {
                        if (appSpecifics.isDebugging()) {
                            Log.d(
                                TAG,
                                "getLivePreviewBroadcasts: videoItemList count: ${it.size}"
                            )
                        }
                    }
                    .doOnError { e: Throwable ->
                        Log.e(
                            TAG,
                            "Unable to fetch broadcast list: ${e.localizedMessage}"
                        )
                        // Alert subscribers to the exception so they can respond accordingly
                        broadcastFetchErrorSubject.onNext(true)
                    }
                    .onErrorReturn { emptyList() }
            }

    /**
     * Emits nothing while preview is disabled, since Flowable.empty adds no items, so subscribers
     * keep their last list. A config stream error emits one empty list and ends the stream.
     */
    fun livePreviewBroadcasts(): Observable<List<UserVideoFeedItem>> {
        return livePreviewConfigEnabledObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { shouldShow ->
                if (appSpecifics.isDebugging()) {
                    Log.d(TAG, "livePreviewBroadcasts...shouldShow...$shouldShow")
                }
                if (shouldShow) {
                    getLivePreviewBroadcasts()
                } else {
                    Flowable.empty()
                }
            }
            .onErrorReturn { emptyList() }
            .toObservable()
    }

    fun replaceVideoItems(newVideoList: List<UserVideoFeedItem>) {
        // Reset the selected index since the list is new and different
        selectedIndex = 0
        // Clear the existing video items
        videoItems.clear()
        // Add the new video items in one operation
        videoItems.addAll(newVideoList)
    }

    /**
     * Falls back to index 0 for an unknown id, for example a broadcast that has left the list.
     */
    fun selectBroadcast(broadcastId: String) {
        var selectedIndex = videoItems.indexOfFirst { it.video.objectId == broadcastId }
        this.selectedIndex = if (selectedIndex != -1) selectedIndex else 0
    }

    companion object {
        private val TAG = LivePreviewViewModel::class.simpleName
    }
}

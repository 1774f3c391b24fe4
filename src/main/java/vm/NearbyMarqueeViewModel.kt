package vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * NearbyMarqueeFragment's data: the first page of the nearby marquee feed. A page with fewer than
 * minSize broadcasts (or a failed load) reports missing data, so the host can hide the marquee.
 */
class NearbyMarqueeViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val items = MutableLiveData<List<VideoItem>>()
    private val missingData = MutableLiveData<Boolean>()
    private val openBroadcastEvent = MutableLiveData<LiveDataEvent<ViewLiveBroadcastInListParams>>()

    private var initialized = false

    fun getItems(): LiveData<List<VideoItem>> = items

    fun getMissingData(): LiveData<Boolean> = missingData

    fun getOpenBroadcastEvent(): LiveData<LiveDataEvent<ViewLiveBroadcastInListParams>> = openBroadcastEvent

    /**
     * Loads once per view model, so the fragment calling it again after a configuration change
     * keeps the items already loaded.
     */
    fun init(size: Int, minSize: Int) {
        if (initialized) return
        initialized = true
        disposables.add(
            videoRepository.getNearbyMarqueeBroadcasts(size, "0", null)
                .subscribeOn(Schedulers.io())
                .compose(rxTransformer.composeSchedulers())
                .map { page -> page.items }
                .subscribe({ list ->
                    missingData.value = list.size < minSize
                    items.value = list
                }, {
                    missingData.value = true
                })
        )
    }

    /** Opens the broadcast at [position] with the other [items] around it to swipe through. */
    fun scrollTo(items: List<VideoItem>, position: Int) {
        openBroadcastEvent.value = LiveDataEvent(
            ViewLiveBroadcastInListParams(items.map { it.video.objectId }, position, BroadcastSource.NEARBY_MARQUEE)
        )
    }
}

package vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * LiveMarqueeFragment's data: the first page of the live marquee feed. A page with fewer than
 * minSize broadcasts (or a failed load) reports missing data, so the host can hide the marquee.
 */
class LiveMarqueeViewModel2 @Inject constructor(
    private val videoRepository: VideoRepository,
    private val rxTransformer: RxTransformer
) : RxViewModel() {

    private val items = MutableLiveData<List<VideoItem>>()
    private val missingData = MutableLiveData<Boolean>()
    private val openBroadcastEvent = MutableLiveData<LiveDataEvent<ViewLiveBroadcastParams>>()

    private var initialized = false

    fun getItems(): LiveData<List<VideoItem>> = items

    fun getMissingData(): LiveData<Boolean> = missingData

    fun getOpenBroadcastEvent(): LiveData<LiveDataEvent<ViewLiveBroadcastParams>> = openBroadcastEvent

    /**
     * Loads once per view model, so the fragment calling it again after a configuration change
     * keeps the items already loaded.
     */
    fun init(size: Int, minSize: Int) {
        if (initialized) return
        initialized = true
        disposables.add(
            videoRepository.getMarqueeBroadcasts(size, "0")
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

    fun onItemSelected(item: VideoItem) {
        openBroadcastEvent.value = LiveDataEvent(ViewLiveBroadcastParams(item.video.objectId, SOURCE))
    }

    companion object {
        /** The feed the marquee's broadcasts come from (VideoApi's "marquee"). */
        const val SOURCE = "marquee"
    }
}

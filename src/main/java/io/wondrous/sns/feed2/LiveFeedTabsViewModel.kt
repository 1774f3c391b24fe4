package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.config.NextDateMarqueeConfig
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.nextdate.marquee.NextDateTab
import java.util.Date
import javax.inject.Inject

/**
 * State the feed tabs share with the screen that holds them: the live filters, the items of the
 * for-you tab (its preview plays them), whether a tab is empty or shown, which tab is to scroll to
 * the top, and the requests to refresh or to listen for gifts.
 */
class LiveFeedTabsViewModel @Inject constructor(
    liveFiltersSource: LiveFiltersSource
) : RxViewModel() {

    val filters: LiveData<SnsSearchFilters> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveFiltersSource.getFilters().subscribeOn(Schedulers.io()))

    private val items = BehaviorSubject.create<List<UserVideoFeedItem>>()

    /** The for-you tab's loaded items, latest first to a new subscriber. */
    val userVideoFeed: Flowable<List<UserVideoFeedItem>> = items.toFlowable(BackpressureStrategy.LATEST)

    private val refreshes = PublishSubject.create<Unit>()

    /** Requests from a tab to reload the feed. */
    val refreshRequests: Observable<Unit> = refreshes.hide()

    private val date = MutableLiveData<Date>()

    val dates: LiveData<Date> = date

    private val previewAllowed = MutableLiveData<Boolean>()

    val isPreviewAllowed: LiveData<Boolean> = previewAllowed

    private val empty = MutableLiveData<Boolean>()

    val isEmpty: LiveData<Boolean> = empty

    private val hasItems = MutableLiveData<Boolean>()

    val hasAnyItems: LiveData<Boolean> = hasItems

    private val listeningForGifts = MutableLiveData<Boolean>()

    val isListeningForGifts: LiveData<Boolean> = listeningForGifts

    private val fragmentVisible = MutableLiveData<Boolean>()

    /** Whether a tab's error screen is shown; the tab's start state is not skipped while it is. */
    val skipStartState: LiveData<Boolean> = fragmentVisible

    /** The tab whose list is to scroll back to the top; null once it has. */
    val userVisible = MutableLiveData<LiveFeedTab?>()

    private val nextDateTabs = MutableLiveData<NextDateTab>()

    /** The next-date sub tab chosen in the tab bar. */
    val nextDateTab: LiveData<NextDateTab> = nextDateTabs

    private val marquee = MutableLiveData<Pair<List<VideoItem>, NextDateMarqueeConfig>>()

    /** The nearby marquee's broadcasts with the config they are shown with. */
    val nextDateMarquee: LiveData<Pair<List<VideoItem>, NextDateMarqueeConfig>> = marquee

    private val nearMe = MutableLiveData<Boolean>()

    val nearMeVisible: LiveData<Boolean> = nearMe

    private val hotLabel = MutableLiveData<Boolean>()

    val hotLabelVisible: LiveData<Boolean> = hotLabel

    private val nearbyLabel = MutableLiveData<Boolean>()

    val nearbyLabelVisible: LiveData<Boolean> = nearbyLabel

    fun setNextDateTab(tab: NextDateTab) {
        nextDateTabs.value = tab
    }

    fun setNextDateMarquee(videos: List<VideoItem>, config: NextDateMarqueeConfig) {
        marquee.value = Pair(videos, config)
    }

    fun setNextDateLabels(nearMeVisible: Boolean, hotVisible: Boolean, nearbyVisible: Boolean) {
        nearMe.value = nearMeVisible
        hotLabel.value = hotVisible
        nearbyLabel.value = nearbyVisible
    }

    fun setItems(list: List<UserVideoFeedItem>) = items.onNext(list)

    fun setDate(date: Date) {
        this.date.value = date
    }

    fun disallowPreview() {
        previewAllowed.value = false
    }

    fun refresh() = refreshes.onNext(Unit)

    fun resetScrolling() {
        userVisible.value = null
    }

    fun setEmpty(isEmpty: Boolean) {
        empty.value = isEmpty
    }

    fun setHasItems(hasItems: Boolean) {
        this.hasItems.value = hasItems
    }

    fun setFragmentVisible(isVisible: Boolean) {
        fragmentVisible.value = isVisible
    }

    fun startListeningForGifts() {
        listeningForGifts.value = true
    }
}

/*
 * Feeds video items into a streaming service that joins them ahead of time, gated by two flags
 * from the video config. The config stream is shared and split into a join flag and a frame flag.
 * The join flag decides whether items passed to submitItem reach observers at all. The frame flag
 * is pushed into the service's preemptFrames setting. Callers attach the lifecycle observer with
 * attachToFragment, then call observeItemsToJoin and configureService with the same holder, and
 * then submit items.
 */
package io.wondrous.sns.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleObserver
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.extensions.orFalse
import javax.inject.Inject

class BroadcastJoinViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val serviceProviderFactory: StreamingServiceProviderFactory
) : RxViewModel() {

    /**
     * share() lets both flag mappings use one upstream subscription while either has subscribers.
     */
    private val videoConfig = configRepository.videoConfig
        .subscribeOn(Schedulers.io())
        .share()

    /**
     * distinctUntilChanged means the switchMap below switches only when the flag actually flips,
     * not on every config emission.
     */
    private val isPreemptiveJoinEnabled = videoConfig
        .map { it.isPreemptiveJoinEnabled }
        .distinctUntilChanged()

    val preemptiveJoinEnabled: LiveData<Boolean> =
        LiveDataUtils.toLiveDataFromObservable(isPreemptiveJoinEnabled)

    private val isPreemptiveVideoEnabled = videoConfig
        .map { it.isPreemptiveVideoEnabled }
        .distinctUntilChanged()

    private val preemptiveVideoEnabled =
        LiveDataUtils.toLiveDataFromObservable(isPreemptiveVideoEnabled)

    /**
     * A PublishSubject does not replay, so items submitted while nothing is subscribed are lost.
     */
    private val itemSubject = PublishSubject.create<VideoItem>()

    /**
     * When the flag is true, items from the subject pass through. When it is false, the source
     * becomes empty, so items submitted then are dropped rather than queued for a later true.
     */
    private val itemToJoinSource = isPreemptiveJoinEnabled
        .switchMap<VideoItem> { enabled -> if (enabled) itemSubject else Observable.empty<VideoItem>() }

    /**
     * Inactive videos are filtered out. Each remaining item is wrapped in a LiveDataEvent so that
     * getContentIfNotHandled hands it out only once.
     */
    private val itemToJoinEvents = LiveDataUtils.toLiveDataFromObservable(
        itemToJoinSource
            .filter { video -> video.video.isActive }
            .map { LiveDataEvent(it) }
    )

    fun attachToFragment(fragment: SnsFragment, holder: StreamingServiceHolder) {
        val provider = serviceProviderFactory.createProvider(fragment.requireActivity())
        fragment.userVisibleLifecycle.addObserver(
            StreamingServiceLifecycleObserver(
                provider,
                holder
            ))
    }

    /**
     * For each unhandled item, the service's joinIfNeeded is called with the item's objectId and
     * false. Its result is ignored and errors are swallowed. The subscription is kept in
     * disposables.
     */
    fun observeItemsToJoin(serviceHolder: StreamingServiceHolder) {
        itemToJoinEvents.observe(serviceHolder, Observer { event ->
            event?.getContentIfNotHandled()?.let { item ->
                disposables.plusAssign(
                    serviceHolder
                        .service!!
                        .viewModel
                        .joinIfNeeded(item.video.objectId, false)
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
                )
            }
        })
    }

    /**
     * A null flag value becomes false through orFalse before it is written to preemptFrames.
     */
    fun configureService(serviceHolder: StreamingServiceHolder) {
        preemptiveVideoEnabled.observe(serviceHolder, Observer { enabled ->
            serviceHolder
                .service!!
                .viewModel
                .preemptFrames = enabled.orFalse()
        })
    }

    /**
     * Only reaches observers while the join flag is true and itemToJoinEvents is being observed.
     */
    fun submitItem(item: VideoItem) = itemSubject.onNext(item)

}

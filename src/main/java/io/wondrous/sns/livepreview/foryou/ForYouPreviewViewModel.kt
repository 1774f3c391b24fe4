/*
 * Holds a list of video feed items with a selected position and drives preview playback through a
 * streaming service bound to a service holder. initServiceProvider must run before bindService or
 * unbindService, because both use the provider it creates. When the preemptive-video flag from the
 * video config changes, observePreemptiveVideo applies audio and a low-resolution encoder setup to
 * the bound streamer. It also relays that service's broadcaster-left events into
 * hasBroadcasterLeft. The join, load and leave methods wrap the service's channel calls and
 * deliver their results on the main thread.
 */
package io.wondrous.sns.livepreview.foryou

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.event.VideoStateChangedEvent
import com.meetme.broadcast.event.VideoDecodedEvent
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.ForYouConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.fragment.SnsFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ForYouPreviewViewModel @Inject constructor(private val configRepository: ConfigRepository, private val serviceProviderFactory: StreamingServiceProviderFactory, val videoRepository: VideoRepository) : RxViewModel() {
    private val hasBroadcasterLeftSubject: PublishSubject<VideoStateChangedEvent> = PublishSubject.create()
    /**
     * Receives events relayed by observePreemptiveVideo and delivers them on an io thread, so UI
     * subscribers must switch threads themselves.
     */
    var hasBroadcasterLeft: Observable<VideoStateChangedEvent> = hasBroadcasterLeftSubject.observeOn(Schedulers.io())
        private set

    /**
     * Built once and reused by configureStreamer for every service that gets configured.
     */
    private val preemptiveConfiguration: VideoEncoderConfiguration = VideoStreamer.createEncoderConfiguration("120P")

    private var videoList = mutableListOf<UserVideoFeedItem>()
    /**
     * Index into videoList. updateVideoList resets it to 0, and selectBroadcast also falls back to
     * 0 when no item matches.
     */
    var selectedIndex = 0
        private set

    /**
     * Assigned only in initServiceProvider, so bindService or unbindService called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceProvider: StreamingServiceProvider

    private var broadcasterLeftDisposable: Disposable? = null

    /**
     * share() lets the mapped flag observable below use one upstream config subscription.
     */
    private val videoConfigObservable: Observable<VideoConfig?> = configRepository.videoConfig
            .subscribeOn(Schedulers.io())
            .share()

    private val isPreemptiveVideoEnabledObservable = videoConfigObservable
            .map { it!!.isPreemptiveVideoEnabled }
            .distinctUntilChanged()

    /**
     * Because of distinctUntilChanged, observers fire only when the flag value changes, not on
     * every config emission.
     */
    val isPreemptiveVideoEnabledLiveData: LiveData<Boolean> = LiveDataUtils.toLiveDataFromObservable(isPreemptiveVideoEnabledObservable)

    /**
     * replay(1) with refCount hands late subscribers the latest config while at least one
     * subscriber is attached.
     */
    val forYouConfigObservable: Observable<ForYouConfig> = configRepository.liveConfig
            .map { it.forYouConfig }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    fun initServiceProvider(fragment: SnsFragment) {
        val activity: FragmentActivity = fragment.requireActivity()
        serviceProvider = serviceProviderFactory.createProvider(activity)
    }

    fun observePreemptiveVideo(serviceHolder: StreamingServiceHolder, audioEnabled: Boolean) {
        // Every emission re-applies the streamer settings and re-subscribes to broadcaster-left events
        isPreemptiveVideoEnabledLiveData.observe(serviceHolder, Observer {
            // When no service is bound at emission time, nothing is configured or subscribed.
            serviceHolder.service?.let { service ->
                setAudioEnabled(service.videoStreamer, audioEnabled)
                configureStreamer(service.videoStreamer)
                val disposable = service.viewModel.onBroadcasterLeft().subscribe { hasBroadcasterLeftSubject.onNext(it) }
                // Disposing the previous relay keeps only one active, so each broadcaster-left
                // event is forwarded once.
                broadcasterLeftDisposable?.dispose()
                broadcasterLeftDisposable = disposable
                addDisposable(disposable)
            }
        })
    }

    fun bindService(holder: StreamingServiceHolder) {
        // The provider is started before the holder is bound, and unbindService undoes this in
        // reverse order.
        serviceProvider.start().bind(holder)
    }

    fun unbindService(holder: StreamingServiceHolder) {
        serviceProvider.unbind().stop()
    }

    fun setAudioEnabled(streamer: VideoStreamer, audioEnabled: Boolean) {
        if (audioEnabled) {
            streamer.enableAudio()
        } else {
            streamer.disableAudio()
        }
    }

    fun configureStreamer(streamer: VideoStreamer) {
        streamer.configureBroadcast(
                false,
                preemptiveConfiguration, true)
    }

    /**
     * Emits empty when no service is bound. Otherwise it joins the channel, then takes the first
     * decoded-video event. If none arrives within 10 seconds, the Maybe fails with a timeout
     * error.
     */
    fun loadBroadcastObservable(serviceHolder: StreamingServiceHolder, broadcastId: String): Maybe<VideoDecodedEvent> {
        return if (serviceHolder.service == null) {
            Maybe.empty()
        } else {
            serviceHolder.service!!.viewModel.joinChannel(broadcastId, false)
                    .flatMapMaybe { serviceHolder.service!!.viewModel.onVideoDecoded().timeout(10, TimeUnit.SECONDS).firstElement() }
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun loadBroadcastCompletable(serviceHolder: StreamingServiceHolder, broadcastId: String): Completable {
        return if (serviceHolder.service == null) {
            Completable.complete()
        } else {
            // The loaded value is discarded and errors become completion, so callers always see
            // success.
            serviceHolder.service!!.viewModel.loadChannel(broadcastId).ignoreElement().onErrorComplete().observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun leaveBroadcast(serviceHolder: StreamingServiceHolder, broadcastId: String): Completable {
        // Without a bound service there is no channel to leave.
        return if (serviceHolder.service == null) {
            Completable.complete()
        } else {
            // As in loadBroadcastCompletable, a failed leave still completes.
            serviceHolder.service!!.viewModel.leaveChannel(broadcastId).ignoreElement().onErrorComplete().observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun updateVideoList(newVideoList: List<UserVideoFeedItem>) {
        selectedIndex = 0
        videoList.clear()
        videoList.addAll(newVideoList)
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty, since selectedIndex is then 0.
     */
    fun currentVideo(): UserVideoFeedItem = videoList[selectedIndex]

    /**
     * Example: for items with ids a, b, c, selecting "c" sets the index to 2, while selecting "x"
     * gives -1 and so resets it to 0.
     */
    fun selectBroadcast(broadcastId: String) {
        videoList
                .indexOfFirst { it.video.objectId == broadcastId }
                .let { position -> selectedIndex = if (position != -1) position else 0 }
    }

    companion object {
        private val TAG: String? = ForYouPreviewViewModel::class.simpleName
    }
}

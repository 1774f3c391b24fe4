package io.wondrous.sns.videocalling

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.service.StreamingViewModel
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleObserver
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.fragment.SnsFragment
import javax.inject.Inject

/**
 * The video call screen's fragment: binds the broadcast service while the user sees it and holds
 * what the call's helpers (QuitCallConsumer, FirstVideoFrameFunction, FaceUnityConfigObserver)
 * work on.
 */
class VideoCallFragment : SnsFragment() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var serviceProviderFactory: StreamingServiceProviderFactory

    @ViewModel
    @Inject
    lateinit var viewModel: VideoCallViewModel

    /** Subscriptions of the call; disposed with the fragment. */
    val disposableBag = CompositeDisposable()

    /** Holds the broadcast service while it is bound (while the fragment is visible to the user). */
    val streamerHolder = StreamerHolder(this)

    /** The bound service's streaming model; null while no service is bound. */
    val streamingViewModel: StreamingViewModel?
        get() = streamerHolder.service?.viewModel

    /**
     * Injection comes before super.onAttach so the lateinit fields are set before any later
     * callback reads them.
     */
    override fun onAttach(context: Context) {
        buildFragmentComponent().videoCallComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = serviceProviderFactory.createProvider(requireActivity())
        userVisibleLifecycle.addObserver(StreamingServiceLifecycleObserver(provider, streamerHolder))
    }

    override fun onDestroy() {
        disposableBag.dispose()
        super.onDestroy()
    }

    fun logCallEnd(reason: String) {
        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "call ended: $reason")
        }
    }

    /** Leaving another call's channel is skipped; debug builds say so in the log. */
    fun shouldLogForeignChannel(): Boolean = appSpecifics.isDebugging()

    /** FaceUnity is applied when the config enables it and this device model is not blacklisted. */
    fun shouldApplyFaceUnity(config: FaceUnityConfig): Boolean =
        config.enabled && !config.blacklistedDevices.contains(Build.MODEL)

    /** A [StreamingServiceHolder] that also hands out the bound service's streamer. */
    class StreamerHolder(parent: LifecycleOwner) : StreamingServiceHolder(parent) {
        fun streamer(): VideoStreamer? = service?.videoStreamer
    }

    companion object {
        private const val TAG = "VideoCallFragment"
    }
}

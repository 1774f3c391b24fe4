package io.wondrous.sns.videocalling

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.aa.swipe.R
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.service.StreamingViewModel
import com.selvetor.di.viewmodel.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleObserver
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.configurations.VideoConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.model.videocall.VideoCallData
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

    @Inject
    lateinit var videoConfig: VideoConfig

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

    private lateinit var localVideo: ViewGroup
    private lateinit var remoteVideo: ViewGroup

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_fragment_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localVideo = view.findViewById<ViewGroup>(R.id.sns_video_call_local_video)!!
        remoteVideo = view.findViewById<ViewGroup>(R.id.sns_video_call_remote_video)!!
        view.findViewById<View>(R.id.sns_video_call_end_btn)!!.setOnClickListener { quitCall() }
        // The accepted call is joined once the broadcast service is bound: the holder is resumed only while it is.
        viewModel.callData.observe(streamerHolder, Observer { joinCall(it) })
        viewModel.disconnectedChannel.observe(viewLifecycleOwner, Observer { requireActivity().finish() })
    }

    /**
     * Joins the call's session and the engine's channel with the local camera shown; the remote
     * member's video is shown once its first frame is decoded.
     */
    private fun joinCall(data: VideoCallData) {
        val model = streamingViewModel ?: return
        val streamer = streamerHolder.streamer() ?: return
        streamer.configureBroadcast(true, VideoStreamer.createEncoderConfiguration(videoConfig.videoCallingVideoProfile), appSpecifics.isDebugging())
        showVideo(localVideo, streamer.createLocalVideo(0))
        viewModel.connect()
        disposableBag += model.joinChannel(data.channelName, false)
            .flatMap(FirstVideoFrameFunction(model, this, data))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showVideo(remoteVideo, streamer.createRemoteView(data.remoteUserId)) }, {
                if (appSpecifics.isDebugging()) Log.w(TAG, "unable to join the call", it)
                quitCall()
            })
    }

    private fun showVideo(container: ViewGroup, surface: SurfaceView) {
        (surface.parent as? ViewGroup)?.removeView(surface)
        container.removeAllViews()
        container.addView(surface)
    }

    /** Leaves the engine's channel and the call's session, or cancels the call while it is not joined. */
    private fun quitCall() {
        val model = streamingViewModel ?: return
        disposableBag += model.activeState().first(false)
            .doOnSuccess(QuitCallConsumer(model, this, viewModel.callData.value?.channelName.orEmpty()))
            .subscribe { hasChannel -> if (hasChannel) viewModel.disconnect("quit") }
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

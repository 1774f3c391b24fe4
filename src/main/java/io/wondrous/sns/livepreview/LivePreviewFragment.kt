/*
 * Shows a small live video preview of one broadcast from a list and lets the user step through the
 * list, open the full broadcast, or close. When the view model emits a non-empty list,
 * handleAvailableVideos takes the first item's id as channelId, binds the preview view and binds
 * the streaming service. ServiceReceiver then stores the service's view model and streamer,
 * configures the streamer, and joins the channel through loadBroadcastView. The first decoded
 * video from the broadcaster attaches a remote surface to the preview. The fields channelId,
 * streamingViewModel, streamer, preview and derivative are shared by every handler, and each exit
 * path goes through endBroadcast, which leaves channelId and removes this fragment.
 */
package io.wondrous.sns.livepreview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.service.StreamingViewModel
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.SimpleDialogFragment
import com.meetme.util.android.ThreadUtils
import com.meetme.util.android.ToastUtils
import com.meetme.utils.rxjava.addDisposable
import io.agora.rtc.video.VideoEncoderConfiguration
import io.reactivex.functions.Consumer
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.broadcast.service.StreamingServiceLifecycleReceiver
import io.wondrous.sns.broadcast.service.StreamingServiceProvider
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.tracking.fromLiveFeedItem
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import io.wondrous.sns.views.NextGameContestantView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import components.ComponentLocator
import tracking.Tracker
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.res.ViewUtils

class LivePreviewFragment : SnsFragment() {

    /**
     * Each constant reports its display string as eventName and its enum constant name as symbol;
     * the handlers pass them to tracker.track together with a "channel" bundle holding the current
     * channelId.
     */
    enum class Events(private val event: String) : SnsLoggedEvent {
        OPEN("View Live Preview"),
        CLOSE("Close Live Preview"),
        CLICK("Click Live Preview"),
        NEXT("Next Live Preview"),
        DATE("Date Live Preview");

        override val eventName: String
            get() = event

        override val symbol: String
            get() = name
    }

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var serviceProviderFactory: StreamingServiceProviderFactory
    /**
     * Lazy, so the injected factory is only read after onCreate has injected it; the first access
     * comes from handleAvailableVideos or onPause, and requireActivity throws if the fragment is
     * not attached at that moment.
     */
    private val serviceProvider: StreamingServiceProvider by lazy {
        serviceProviderFactory.createProvider(requireActivity())
    }

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * onCreate's injection.
     */
    private val viewModel: LivePreviewViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    @Inject
    lateinit var profileRepository: SnsProfileRepository

    /**
     * A single receiver instance is passed to every serviceProvider.bind call.
     */
    private val serviceReceiver: ServiceReceiver =
            ServiceReceiver()

    /**
     * Id of the broadcast currently previewed. It is set from the first list item, replaced by
     * handleNextBroadcast, and read by tracking, openBroadcast's guard and stopBroadcastView.
     */
    private var channelId: String? = null
    /**
     * Both this and streamer are assigned only in storeService, so they stay null until the
     * service first connects; handleNextBroadcast does nothing else while either is null.
     */
    private var streamingViewModel: StreamingViewModel? = null
    private var streamer: VideoStreamer? = null
    private var preview: LivePreview? = null
    private var navigationController: NavigationController? = null
    /**
     * Follows viewModel.isShowToolTipsEnabled and is passed to showNueTooltip once video is shown.
     */
    private var autoPlay = true

    private val cardType: SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.PREVIEW
    /**
     * Set to NEXT by handleNextBroadcast and back to NONE by handlePreviewTap, and read by
     * buildSourceInfo when a broadcast is opened. handleDateClick leaves it as is, so a date click
     * after a Next still reports NEXT.
     */
    private var derivative: SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE

    inner class ServiceReceiver : StreamingServiceLifecycleReceiver() {

        /**
         * The references are stored before the engine check, so they stay set even when the method
         * returns early without configuring or joining.
         */
        override fun storeService(service: BroadcastService) {
            if (isDebugging()) Log.v(LOG_TAG, "ServiceReceiver::onServiceConnected: " + channelId)

            streamingViewModel = service.viewModel
            streamer = service.videoStreamer
            streamer?.run {
                if (!isEngineReady) {
                    if (isDebugging()) {
                        Log.w(LOG_TAG, "Service not initialized, ending live preview load...")
                        showError(getString(R.string.sns_generic_error))
                    }
                    return
                }
                // The streamer is configured with the encoder settings from getVideoConfiguration
                // before any channel is joined.
                configureBroadcast(
                        false, getVideoConfiguration(),
                        true
                )
                // Disable audio before joining the channel
                disableAudio()
                // The join and leave subscriptions only write debug logs.
                disposables.addDisposable(
                        service.viewModel
                                .onJoinChannel()
                                .subscribe {
                                    if (isDebugging()) {
                                        Log.i(LOG_TAG, "Join Channel: ${it.channel} - ${it.uid}")
                                    }
                                }
                )
                disposables.addDisposable(
                        service.viewModel
                                .onLeaveChannel()
                                .subscribe {
                                    if (isDebugging()) {
                                        Log.i(LOG_TAG, "Leave Channel - ${it.channel}")
                                    }
                                }
                )
                // When the broadcaster leaves, the preview ends and the fragment is removed.
                disposables.addDisposable(
                        service.viewModel
                                .onBroadcasterLeft()
                                .subscribe {
                                    handleBroadcastFinished()
                                }
                )
                // Uses channelId as it is at connect time; if it is null, no channel is joined.
                channelId?.also { channelId -> loadBroadcastView(service.viewModel, this, channelId) }
            }
        }

        /**
         * Only logs; the stored view model and streamer references are kept.
         */
        override fun clearService() {
            if (isDebugging()) Log.v(LOG_TAG, "onServiceDisconnected")
        }

    }

    /**
     * Routes each LivePreview callback to the matching handler in this fragment; bindVideoList
     * installs it on the preview.
     */
    private inner class NextDateLivePreviewListener : LivePreview.LivePreviewListener {

        override fun onBroadcastLivePreviewUserDateClick() {
            handleDateClick()
        }

        override fun onBroadcastLivePreviewUserClick() {
            handlePreviewTap()
        }

        override fun onBroadcastLivePreviewUserClose() {
            handleClose()
        }

        override fun onBroadcastLivePreviewUserNextClick(nextChannel: String?) {
            handleNextBroadcast(nextChannel)
        }

        override fun onBroadcastLivePreviewUserEndOfLineClick() {
            handleEndOfLineClick()
        }
    }

    companion object {
        private const val LOG_TAG = "LivePreviewFragment"

        @JvmStatic
        fun newInstance() = LivePreviewFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentLocator.from(requireContext()).inject(this)

        navigationController = navFactory.create(this)

        if (isDebugging()) Log.i(LOG_TAG, "Loading Channel: $channelId")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (isDebugging()) Log.i(LOG_TAG, "onCreateView")

        return inflater.inflate(R.layout.sns_live_preview, container, /*attachToRoot=*/false)

    }

    /**
     * The cast throws ClassCastException if the layout's sns_live_preview view is not a
     * LivePreview. The observers are tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        preview = view.findViewById<View>(R.id.sns_live_preview) as LivePreview

        observe(viewModel.livePreviewBroadcasts(), viewLifecycleOwner) {
            videoList -> handleAvailableVideos(videoList)
        }
        // Only a true flag reaches showLoadError; false values are ignored.
        observe(viewModel.broadcastFetchError, viewLifecycleOwner) {
            error -> if (error) showLoadError()
        }
        observe(viewModel.isShowToolTipsEnabled, viewLifecycleOwner) {
            showToolTipsEnabled -> autoPlay = showToolTipsEnabled
        }

    }

    /**
     * Supplies the encoder configuration that storeService passes to configureBroadcast.
     */
    private fun getVideoConfiguration(): VideoEncoderConfiguration = VideoStreamer.createEncoderConfiguration("120P")

    private fun showLoadError() {
        if (appSpecifics.isDebugging()) {
            ToastUtils.show(context, R.string.sns_broadcast_load_error)
        }
    }

    /**
     * Each resume overwrites the "live_preview_last_seen" preference with the current wall-clock
     * time in milliseconds.
     */
    override fun onResume() {
        super.onResume()

        if (isDebugging()) Log.i(LOG_TAG, "onResume")
        PreferenceUtils.putLong(activity, "live_preview_last_seen", System.currentTimeMillis())
    }

    /**
     * Leaves the current channel first, if the service has connected, and then unbinds the
     * service.
     */
    override fun onPause() {
        super.onPause()

        if (isDebugging()) Log.i(LOG_TAG, "onPause")
        streamingViewModel?.also { stopBroadcastView(it) }
        serviceProvider.unbind()
    }

    /**
     * Joins the channel if needed, then waits for the broadcaster's first decoded video event. If
     * no event arrives within 10 seconds, or any step fails, the error is reported to tracker and
     * endBroadcast removes the fragment. Success is delivered on the main thread to
     * handleBroadcastReady with the event's uid.
     */
    private fun loadBroadcastView(streamingViewModel: StreamingViewModel, streamer: VideoStreamer, channelId: String) {
        if (isDebugging()) {
            Log.v(LOG_TAG, "Calling joinAsViewer for broadcastId $channelId ....")
        }
        disposables.addDisposable(
                streamingViewModel.joinIfNeeded(channelId, false)
                        .flatMapMaybe {
                            streamingViewModel
                                    .waitForBroadcasterVideo()
                                    .timeout(10, TimeUnit.SECONDS)
                                    .firstElement()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer{ videoDecodedEvent -> handleBroadcastReady(streamer, videoDecodedEvent.uid) },
                                Consumer { it -> tracker.trackException(it) ; endBroadcast() }
                        )
        )
    }

    private fun stopBroadcastView(streamingViewModel: StreamingViewModel) {
        // Reads the channelId field, not an argument. handleNextBroadcast calls this before it
        // assigns the new id to that field, so the leave request targets whatever channelId holds at
        // call time. The result is discarded.
        channelId?.also { channelId -> streamingViewModel.leaveChannel(channelId).ignoreElement().onErrorComplete().subscribe() }
    }


    /**
     * Precondition: the list is non-empty, because first() throws on an empty list;
     * handleAvailableVideos only calls this after its emptiness and blank-id checks. The layout
     * variant comes from the selected item's source: favorites, nearby dates, or hot dates for any
     * other value, including "livePreviewHotDates".
     */
    private fun bindVideoList(videoList: List<UserVideoFeedItem>) {
        if (isDebugging()) Log.i(LOG_TAG, "onViewCreated...")

        channelId = videoList.first().video.objectId
        channelId?.apply { tracker.track(Events.OPEN, BundleBuilder.of("channel", this)) }

        val feedItem = viewModel.selectedItem
        preview?.also { preview ->
            preview.bindVideoItems(configRepository, imageLoader, videoList)
            if (isDebugging()) Log.i(LOG_TAG, "broadcastSource: ${feedItem.metadata.source}")

            when (feedItem.metadata.source) {
                "livePreviewFavorites" -> preview.initFavoritesView()
                "livePreviewNearbyDates" -> preview.initNearbyDatesView()
                else -> preview.initHotDatesView()
            }

            // The preview stays in LOADING until attachVideoSurface switches it to CONTENT_SHOWN.
            preview.setVisibility(View.VISIBLE)
            preview.setContentState(NextGameContestantView.ContentState.LOADING)

            preview.livePreviewListener = NextDateLivePreviewListener()
        }
    }


    /**
     * An empty list ends the preview through the end-of-line path. A non-empty list replaces the
     * view model's items, and only a non-blank first id leads to binding the view and the service.
     * For example, the list [A, B] gives channelId A; A is then joined in storeService once the
     * service connects.
     */
    private fun handleAvailableVideos(allVideos: List<UserVideoFeedItem>) {
        preview?.videoItemListIndex = 0//Reset the index to 0
        if (isDebugging()) Log.i(LOG_TAG, "onAvailableVideos...")
        if (allVideos.isEmpty()) {
            handleEndOfLineClick()
        } else {
            viewModel.replaceVideoItems(allVideos)
            channelId = allVideos.first().video.objectId
            if (isDebugging()) Log.i(LOG_TAG, "onAvailableVideos...channel....$channelId")
            if (!channelId.isNullOrBlank()) {
                bindVideoList(allVideos)
                serviceProvider.bind(serviceReceiver)
            }
        }
    }

    private fun isDebugging(): Boolean {
        //Check to see if this has been initialized - this field is lateinit
        return if (::appSpecifics.isInitialized) appSpecifics.isDebugging() else false

    }

    /**
     * Records CLOSE for the current channel, then leaves the channel and removes the fragment.
     */
    private fun handleClose() {
        channelId?.apply { tracker.track(Events.CLOSE, BundleBuilder.of("channel", this)) }
        endBroadcast()
    }

    /**
     * Records DATE and opens the broadcast like a tap does, but leaves audio and derivative
     * unchanged.
     */
    private fun handleDateClick() {
        if (isDebugging()) Log.v(LOG_TAG, "onDateClick...")

        channelId?.apply { tracker.track(Events.DATE, BundleBuilder.of("channel", this)) }

        activity?.also { activity -> openBroadcast(appSpecifics.createProfileIntent(activity.applicationContext)) }

    }

    /**
     * endBroadcast runs first. If the view model still holds items, the browse tab is then chosen
     * from the selected item's source.
     */
    private fun handleEndOfLineClick() {
        if (isDebugging()) Log.v(LOG_TAG, "onEndOfLineClick...BroadcastIdListIndex..." + viewModel.selectedIndex)
        endBroadcast()
        if (viewModel.videoItems.isNotEmpty()) {
            val feedItem = viewModel.selectedItem
            navigateToBrowseTab(feedItem.metadata.source)
        }
    }

    /**
     * derivative is set before the service guard, so it becomes NEXT even when nothing else
     * happens. For example, showing A with next B: leave A, set channelId to B, record NEXT for B,
     * select B, show LOADING and join B. A null next id clears channelId and shows the end-of-line
     * state without leaving any channel.
     */
    private fun handleNextBroadcast(nextBroadcastId: String?) {
        derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NEXT
        if (streamingViewModel == null || streamer == null) {
            return
        }

        if (nextBroadcastId != null) streamingViewModel?.also { stopBroadcastView(it) }
        channelId = nextBroadcastId
        channelId?.apply { tracker.track(Events.NEXT, BundleBuilder.of("channel", this)) }

        when {
            nextBroadcastId == null -> when (preview) {
                null -> {}
                else -> {
                    if (isDebugging()) Log.i(LOG_TAG, "Load LIVE_PREVIEW_END_OF_LINE ...")
                    preview?.setContentState(NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE)
                }
            }
            else -> {
                viewModel.selectBroadcast(nextBroadcastId)
                preview?.setContentState(NextGameContestantView.ContentState.LOADING)
                streamingViewModel?.apply {
                    streamer?.also {streamer ->  loadBroadcastView(this, streamer, nextBroadcastId) }
                }
            }
        }
    }

    /**
     * Also reached from a click on the video surface. Audio is switched on before the broadcast
     * screen opens.
     */
    private fun handlePreviewTap() {
        derivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE
        if (isDebugging()) Log.v(LOG_TAG, "onPreviewClick...")

        channelId?.apply { tracker.track(Events.CLICK, BundleBuilder.of("channel", this)) }

        activity?.also { activity ->
            streamer?.enableAudio()
            openBroadcast(appSpecifics.createProfileIntent(activity.applicationContext))
        }
    }

    /**
     * Does nothing when channelId is null. The broadcast opened is the selected item's objectId,
     * not channelId itself.
     */
    private fun openBroadcast(profileIntent: Intent) {
        if (isDebugging()) {
            Log.v(LOG_TAG, "openBroadcast...")
        }
        val feedItem = viewModel.selectedItem

        if (channelId != null) {
            preview?.apply {
                setContentState(NextGameContestantView.ContentState.LOADING)

                // Clear the video surface before opening the broadcast
                    clearSurfaceView()
            }

            if (isDebugging()) Log.v(LOG_TAG, "startActivity...")

            // Maps the feed source to the broadcast source name: "livePreviewHotDates" becomes
            // "live_preview_hotDates", and any unknown or null source becomes "live_preview".
            val openBroadcastSource = when (feedItem.metadata.source) {
                "livePreviewFavorites" -> "live_preview_favorites"
                "livePreviewHotDates" -> "live_preview_hotDates"
                "livePreviewNearbyDates" -> "live_preview_nearbyDates"
                else -> "live_preview"
            }

            if (isDebugging()) Log.d(LOG_TAG, "startActivity...openBroadcastSource...$openBroadcastSource | channel list: ${viewModel.broadcastIds} | channel index: ${viewModel.selectedIndex}")

            navigateToBroadcast(feedItem.video.objectId, openBroadcastSource)
        }
    }

    /**
     * Favorites go to FOLLOWING and both for-you sources go to FOR_YOU; any other value, including
     * null, goes to NEXT_DATE. For example, "forYouPreviewFallback" gives FOR_YOU.
     */
    private fun navigateToBrowseTab(broadcastSource: String?) {

        val tab =
                when (broadcastSource) {
                    "livePreviewFavorites" -> LiveFeedTab.FOLLOWING
                    "forYouPreviewRecommended", "forYouPreviewFallback" -> LiveFeedTab.FOR_YOU
                    else -> LiveFeedTab.NEXT_DATE
                }

        navigationController?.navigateToBrowseBroadcastsTab(tab)
    }

    /**
     * The browse tab is switched before the broadcast screen starts, and the preview is ended
     * afterwards. requireContext throws if the fragment is detached.
     */
    private fun navigateToBroadcast(broadcastId: String, @BroadcastSource source: String) {
        val params = ViewLiveBroadcastParams(broadcastId = broadcastId, source = source,
                broadcastViewEvent = buildSourceInfo(source, viewModel.selectedItem))

        navigateToBrowseTab(viewModel.selectedItem.metadata.source)

        liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params)

        endBroadcast()
    }

    /**
     * Shared exit path for close, end of line, broadcaster leaving, load failure and navigation.
     * It leaves channelId only if the service has connected, then removes the fragment from the
     * parent manager.
     */
    private fun endBroadcast() {
        if (isDebugging()) Log.i(LOG_TAG, "endBroadcast")
        streamingViewModel?.let {
            stopBroadcastView(it)
        }

        FragmentContainers.remove(parentFragmentManager, this)
    }

    private fun handleBroadcastFinished() {
        if (isDebugging()) Log.i(LOG_TAG, "Broadcaster has finished stream")

        endBroadcast()
    }

    /**
     * Checks the thread before touching views, because the surface is attached to the preview.
     */
    private fun handleBroadcastReady(streamer: VideoStreamer?, broadcasterUid: Int) {
        if (isDebugging()) Log.i(LOG_TAG, "doOnBroadcastReady for $broadcasterUid ...")

        checkMainThread()

        attachVideoSurface(streamer, broadcasterUid)
    }

    private fun showError(message: String) {
        showErrorDialog(message, /*title=*/null)
    }

    /**
     * The dialog is shown on the child fragment manager with a fixed tag and request code.
     */
    private fun showErrorDialog(message: String, title: String?) {
        SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonResId(R.string.btn_ok)
                .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
                .showWithRequestCode(childFragmentManager, "LivePreviewFragment.DIALOG_TAG_ERROR", R.id.sns_request_error_dialog)
    }

    /**
     * Off the main thread, debug builds throw and release builds only report the exception and
     * carry on.
     */
    private fun checkMainThread() {
        if (!ThreadUtils.isMainThread()) {
            val exception = IllegalThreadStateException("Expecting to be on the main thread. Current thread: " + Thread.currentThread())
            if (appSpecifics.isDebugging()) {
                throw exception
            } else {
                tracker.trackException(exception)
            }
        }
    }

    /**
     * Returns early when the fragment has no activity. If createRemoteView yields null, nothing
     * changes and the preview stays in LOADING.
     */
    private fun attachVideoSurface(streamer: VideoStreamer?, broadcasterUid: Int) {

        if (activity == null) {
            return
        }

        val surfaceView = streamer?.createRemoteView(broadcasterUid)
        if (surfaceView != null) {
            if (isDebugging()) {
                Log.i(LOG_TAG, "Add surfaceView ...")
            }

            // Assign click directly to surface view
            ViewUtils.setClickListener(surfaceView, View.OnClickListener { handlePreviewTap() })
            // Places this SurfaceView in the media overlay layer, above a regular video surface in
            // the same window.
            surfaceView.setZOrderMediaOverlay(true)
            preview?.apply {
                setContentState(NextGameContestantView.ContentState.CONTENT_SHOWN)
                addVideoSurfaceView(surfaceView)
                setVisibility(View.VISIBLE)
                showNueTooltip(context, autoPlay)
            }
        }
    }

    /**
     * Pairs the item's objectId with source details built from the source name, the PREVIEW card
     * type and the derivative as it is at call time.
     */
    private fun buildSourceInfo(source: String, item: UserVideoFeedItem): SnsEventLiveViewBroadcast {
        val broadcastInfo =
                SnsEventLiveViewBroadcastBody.BroadcastInfo(item.video.objectId)
        val sourceInfo =
                fromLiveFeedItem(item, source, cardType.getCardTypeName(), derivative.getDerivativeName())
        return SnsEventLiveViewBroadcast(
                broadcastInfo = broadcastInfo,
                detailedSourceInfo = sourceInfo
        )
    }
}

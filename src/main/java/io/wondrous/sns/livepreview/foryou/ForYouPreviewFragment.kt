/*
 * Shows a live video preview of broadcasts taken from a shared feed. It joins the first feed item
 * as a viewer, switches broadcasts when the user or the feed moves on, and opens the full
 * broadcast on a tap. Control runs from onResume through resumeBroadcasts, which binds the
 * streaming service, waits for it and subscribes to the feed. Each list then goes to
 * onAvailableVideos, which binds the preview and joins or switches. A successful join reaches
 * doOnBroadcastReady, which attaches the remote video surface. currentBroadcastId,
 * sourceDerivative and broadcastsActive are shared across these paths, and onPause leaves the
 * broadcast, unbinds the service and drops the feed subscription.
 */
package io.wondrous.sns.livepreview.foryou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.meetme.broadcast.VideoStreamer
import com.meetme.util.android.ThreadUtils
import com.meetme.util.androidx.fragment.sharedViewModels
import com.meetme.utils.rxjava.addTo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams
import io.wondrous.sns.broadcast.service.StreamingServiceHolder
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.feed2.LiveFeedTabsViewModel
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.fragment.SnsDaggerFragment
import io.wondrous.sns.livepreview.LivePreview
import io.wondrous.sns.livepreview.PreviewSizeMode
import io.wondrous.sns.tracking.fromLiveFeedItem
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import io.wondrous.sns.views.NextGameContestantView
import javax.inject.Inject
import com.aa.swipe.R
import tracking.Tracker
import app.ui.res.ViewUtils

/**
 * The Fragment that controls the For You Player. It shows the preview for the broadcast.
 */
class ForYouPreviewFragment : SnsDaggerFragment<ForYouPreviewFragment>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var streamingServiceProviderFactory: StreamingServiceProviderFactory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    @Inject
    lateinit var profileRepository: SnsProfileRepository

    /**
     * Holds only the feed subscription. It is disposed in pauseBroadcasts and replaced in
     * resumeBroadcasts, because a disposed CompositeDisposable immediately disposes anything added
     * to it later.
     */
    private var disposables3 = CompositeDisposable()

    private val viewModel: ForYouPreviewViewModel by viewModels { viewModelFactory }

    /**
     * Obtained through sharedViewModels; it supplies the video feed and is told when the preview
     * must be disallowed.
     */
    private val tabsViewModel: LiveFeedTabsViewModel by sharedViewModels { viewModelFactory }

    private var navigationController: NavigationController? = null

    /**
     * MID until onViewCreated decides otherwise; it is passed to initForYouView whenever the
     * preview is (re)initialised.
     */
    private var previewSizeMode: PreviewSizeMode? = PreviewSizeMode.MID

    /**
     * Lazy, so it is created on first use. It is both the binding target for the streaming service
     * and the lifecycle owner that waitForService observes with.
     */
    private val serviceHolder by lazy {
        StreamingServiceHolder(this)
    }

    /**
     * Makes pauseBroadcasts and resumeBroadcasts idempotent, so repeated pause or resume calls
     * bind, unbind or subscribe only once.
     */
    private var broadcastsActive = false

    private val cardType = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.PREVIEW

    /**
     * Reported in the live view tracking event. loadNextStream sets it to AUTONEXT, and it goes
     * back to NONE once a broadcast's surface has been attached.
     */
    private var sourceDerivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE

    /**
     * Null until the first non-empty feed list arrives. Its nullness decides between joining and
     * switching, and leaveBroadcastView and openBroadcast do nothing while it is null.
     */
    private var currentBroadcastId: String? = null

    private var livePreview: LivePreview? = null

    override fun createInjector(): SnsInjector<ForYouPreviewFragment> = object : SnsInjector<ForYouPreviewFragment> {
        override fun inject(fragment: ForYouPreviewFragment) {
            liveComponent.feedComponent().inject(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationController = navFactory.create(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isDebugging()) {
            Log.i(TAG, "onCreateView")
        }
        return inflater.inflate(R.layout.sns_live_preview, container, false)
    }

    /**
     * Called from joinAsViewer's success path with the broadcaster's uid. The main thread check
     * guards the view work in addSurfaceView.
     */
    private fun doOnBroadcastReady(streamer: VideoStreamer, uid : Int) {
        if (isDebugging()) {
            Log.i(TAG, "doOnBroadcastReady for $uid ...")
        }
        checkMainThread()

        addSurfaceView(streamer, uid)
        sourceDerivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE
    }

    /**
     * Creates the remote video view for the uid and makes a tap on it open the broadcast.
     * setZOrderMediaOverlay places this surface above other surfaces in the window. If livePreview
     * is null, the view is created but never attached.
     */
    private fun addSurfaceView(streamer: VideoStreamer, uid: Int) {
        val surfaceView = streamer.createRemoteView(uid)
        if (isDebugging()) {
            Log.i(TAG, "Add surfaceView ...")
        }
        ViewUtils.setOnClickListener(surfaceView, View.OnClickListener {
            onPreviewBroadcastSelected()
        })
        surfaceView.setZOrderMediaOverlay(true)
        livePreview?.let {
            updatePreviewContentState(NextGameContestantView.ContentState.CONTENT_SHOWN,
                    viewModel.currentVideo())
            it.addVideoSurfaceViewWithParams(surfaceView, previewLayoutParams)
            it.visibility = View.VISIBLE
            it.showNueTooltip(it.context, false)
        }
    }

    private fun endBroadcast() {
        if (isDebugging()) {
            Log.i(TAG, "endBroadcast...")
        }
        leaveBroadcastView()
    }

    /**
     * Builds the tracking event for opening a broadcast. It uses the item's objectId and source
     * info carrying the PREVIEW card type and the current sourceDerivative name.
     */
    private fun createLiveViewEvent(source: String, videoItem: UserVideoFeedItem): SnsEventLiveViewBroadcast {
        val broadcastInfo = SnsEventLiveViewBroadcastBody.BroadcastInfo(
                videoItem.video.objectId
        )

        val sourceInfo = fromLiveFeedItem(videoItem,
                source, cardType.getCardTypeName(), sourceDerivative.getDerivativeName())

        return SnsEventLiveViewBroadcast(broadcastInfo, sourceInfo)
    }

    /**
     * Picks a variant from two metadata flags. For example, isRecommendation true with following
     * true gives "forYouPreviewRecommendedFavorite", while isRecommendation false with following
     * true gives "forYouPreviewFallbackFavorite".
     */
    private fun getPreviewVariant(item: UserVideoFeedItem): String {
        val isUserFavorite = item.metadata.isRecommendation
        val isFavorite = item.metadata.isFollowing.isFollowing()
        return when {
            isUserFavorite && isFavorite -> "forYouPreviewRecommendedFavorite"
            isUserFavorite -> "forYouPreviewRecommended"
            isFavorite -> "forYouPreviewFallbackFavorite"
            else -> "forYouPreviewFallback"

        }

    }

    /**
     * Recomputed on each access as the full display size in pixels, for example 1080 by 2340.
     */
    private val previewLayoutParams: ViewGroup.LayoutParams
        get() {
            val displayMetrics = resources.displayMetrics
            val maxHeight = displayMetrics.heightPixels
            val maxWidth = displayMetrics.widthPixels
            return ViewGroup.LayoutParams(maxWidth, maxHeight)
        }

    override fun onPause() {
        if (isDebugging()) {
            Log.i(TAG, "onPause...")
        }
        // The broadcast is left before super.onPause runs; onResume does the reverse and resumes
        // only after super.onResume.
        pauseBroadcasts()
        super.onPause()
    }

    /**
     * Guards the lateinit field so logging before injection returns false instead of throwing.
     */
    fun isDebugging() = if (this::appSpecifics.isInitialized) appSpecifics.isDebugging() else false

    override fun onResume() {
        if (isDebugging()) {
            Log.i(TAG, "onResume...")
        }
        super.onResume()
        resumeBroadcasts()
    }

    private fun joinNextBroadcast(broadcastId: String) {

        if (isDebugging()) {
            Log.i(TAG, "joinNextBroadcast...$broadcastId")
        }
        // Joining is always done through the lazily created serviceHolder.
        joinAsViewer(serviceHolder, broadcastId)
    }

    /**
     * Waits for the service, leaves the current broadcast and then shows the end-of-line state.
     * currentBroadcastId is not cleared, so a later switch still leaves this id first.
     */
    private fun leaveBroadcastView() {
        if (isDebugging()) {
            Log.i(TAG, "leaveBroadcastView ...")
        }
        currentBroadcastId?.let {
            waitForService()
                    .andThen(viewModel.leaveBroadcast(serviceHolder, it))
                    .subscribe (Action {
                        if (isDebugging()) {
                            Log.i(TAG, "left broadcast view...resetContentState...")
                        }
                        resetContentState()
                    }).also { disposable -> disposables.addTo(disposable) }
        }
    }

    /**
     * Leaves the previous broadcast before joining the next one, so the two are never joined
     * together. The join is only started here; its surface arrives later through joinAsViewer.
     */
    private fun switchBroadcast(serviceHolder: StreamingServiceHolder, previousBroadcastId: String, broadcastId: String) {
        waitForService()
                .andThen (viewModel.leaveBroadcast (serviceHolder, previousBroadcastId))
                .subscribe (Action {
                    joinNextBroadcast(broadcastId)
                    currentBroadcastId = broadcastId
                }
                ).also { disposables.addTo(it) }
    }

    /**
     * On success, a ready service leads to the surface being attached for the emitted uid. If the
     * service is null, the result is only logged and no video appears. On error, the failure is
     * tracked and the preview advances to its next item.
     */
    private fun joinAsViewer(serviceHolder: StreamingServiceHolder, broadcastId: String) {
        if (isDebugging()) {
            Log.v(TAG, "Calling joinAsViewer for broadcastId $broadcastId ....")
        }

        viewModel.loadBroadcastObservable(serviceHolder, broadcastId)
            .subscribe ({
                if (serviceHolder.service != null) {
                    if (isDebugging()) {
                        Log.v(TAG, "calling doOnBroadcastReady for $broadcastId")
                    }
                    doOnBroadcastReady (serviceHolder.service!!.videoStreamer, it.uid)
                } else {
                    if (isDebugging()) {
                        Log.v(TAG, "service is not ready!!!")
                    }
                }
            }, {
                error -> Log.e(TAG, error.toString(), error)
                tracker.trackException(error)
                loadNextStream()
            }).also { disposables.addTo(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isDebugging()) {
            Log.i(TAG, "onViewCreated...")
        }
        super.onViewCreated(view, savedInstanceState)
        // Service setup and the preemptive-video observation happen before any feed data arrives
        // in onResume.
        viewModel.initServiceProvider(this)
        viewModel.observePreemptiveVideo(serviceHolder, false)
        // Whenever the view model reports that the broadcaster left, the preview moves to its next
        // item.
        viewModel.hasBroadcasterLeft.observe(viewLifecycleOwner) {
            loadNextStream()
        }
        // Only tall screens follow the configured size mode. For example, 1080 by 2340 has a ratio
        // of about 2.17 and can become LONG, while 1080 by 1920 has a ratio of about 1.78 and
        // stays MID.
        if (view.context.isTallScreen()) {
            viewModel.forYouConfigObservable.observe(viewLifecycleOwner) { forYouConfigData ->
                previewSizeMode = if (forYouConfigData.previewSizeMode == "long") PreviewSizeMode.LONG else PreviewSizeMode.MID
            }
        } else {
            previewSizeMode = PreviewSizeMode.MID
        }

        // livePreview is set only here. Every use elsewhere goes through a null check, so calls
        // made before this line have no visible effect.
        livePreview = view.findViewById<View>(R.id.sns_live_preview) as LivePreview

    }

    private fun updatePreviewContentState(contentState: NextGameContestantView.ContentState, videoItem: UserVideoFeedItem?) {
            livePreview?.updateVideoState(contentState, videoItem)
    }

    /**
     * Rebinds the whole list from index 0, shows the preview in LOADING state and installs a fresh
     * listener, replacing any earlier one.
     */
    private fun loadForYouPreview(videoList: List<UserVideoFeedItem>) {
        if (isDebugging()) {
            Log.i(TAG, "loadForYouPreview...")
        }
        livePreview?.let {
            it.videoItemListIndex = 0
            it.bindVideoItems(configRepository, imageLoader, videoList)
            it.initForYouView(previewSizeMode)
            // Show the preview
            it.visibility = View.VISIBLE
            updatePreviewContentState(NextGameContestantView.ContentState.LOADING, viewModel.currentVideo())
            it.livePreviewListener = NextDateLivePreviewListener()
        }
    }

    /**
     * Advances the preview itself and marks the next tracked open as an automatic advance.
     */
    private fun loadNextStream() {
        if (isDebugging()) {
            Log.i(TAG, "loadNextStream()...")
        }
        livePreview?.showNextVideoItem()
        sourceDerivative = SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.AUTONEXT
    }

    /**
     * Routes preview callbacks to the fragment. Close and date clicks are deliberately ignored.
     */
    inner class NextDateLivePreviewListener : LivePreview.LivePreviewListener {

        override fun onBroadcastLivePreviewUserClose() {
        }

        override fun onBroadcastLivePreviewUserClick() {
            onPreviewBroadcastSelected()
        }

        override fun onBroadcastLivePreviewUserDateClick() {
        }

        override fun onBroadcastLivePreviewUserNextClick(nextChannel: String?) {
            onNextBroadcast(nextChannel)
        }

        override fun onBroadcastLivePreviewUserEndOfLineClick() {
            this@ForYouPreviewFragment.onEndOfLineBroadcasts()
        }
    }

    /**
     * Runs on the main thread for each feed emission, and an empty list ends the preview. A
     * non-empty list makes its first item the current broadcast. A blank id stops here after the
     * list and current id have been updated. If the previous id equals the new one, that broadcast
     * is left and rejoined.
     */
    private fun onAvailableVideos(newVideoList: List<UserVideoFeedItem>) {
        livePreview?.videoItemListIndex = 0

        if (isDebugging()) {
            Log.i(TAG, "onAvailableVideos...")
        }
        if (newVideoList.isNotEmpty()) {
            viewModel.updateVideoList(newVideoList)
            val previousBroadcastId = currentBroadcastId
            currentBroadcastId = newVideoList.first().video.objectId
            if (isDebugging()) {
                Log.i(TAG, "onAvailableVideos...channel....$currentBroadcastId")
            }
            currentBroadcastId?.let { channel ->
                if (channel.isNotBlank()) {
                    loadForYouPreview(newVideoList)
                    if (previousBroadcastId != null) {
                        switchBroadcast(serviceHolder, previousBroadcastId, channel)
                    } else {
                        joinAsViewer(serviceHolder, channel)
                    }
                }
            }
        } else {
            onEndOfLineBroadcasts()
        }
    }


    /**
     * Order matters: the tabs view model is told first, then the preview is hidden, then the
     * broadcast is left, which resets the content state.
     */
    private fun onEndOfLineBroadcasts() {
        if (isDebugging()) {
            Log.d(TAG, "onEndOfLineBroadcasts...")
        }
        temporarilyDisallowPreview()
        livePreview?.visibility = View.GONE
        endBroadcast()
    }

    private fun onNextBroadcast(nextBroadcastId: String?) {
        if (isDebugging()) {
            Log.i(TAG, "onNextBroadcast...nextBroadcastId...$nextBroadcastId")
        }

        // A null id means there is nothing next. It ends the preview only when the view exists.
        if(nextBroadcastId == null) {
            livePreview?.let {
                onEndOfLineBroadcasts()
            }
        } else {
            // Reset the content state to loading
            viewModel.selectBroadcast(nextBroadcastId)
            updatePreviewContentState(NextGameContestantView.ContentState.LOADING, viewModel.currentVideo())

            currentBroadcastId?.let {
                switchBroadcast(serviceHolder, it, nextBroadcastId)
            }
        }
    }

    /**
     * Entry point for both surface taps and the listener's click callback.
     */
    private fun onPreviewBroadcastSelected() {
        if (isDebugging()) {
            Log.v(TAG, "onPreviewBroadcastSelected...")
        }
        val profileId = appSpecifics.createProfileIntent(requireContext())
        openBroadcast(profileId)
    }

    /**
     * Does nothing without a current broadcast. It clears the surface so the preview stops showing
     * video and maps the variant to a source, for example "forYouPreviewRecommended" to
     * "for_you_preview_recommended". The id that is opened comes from viewModel.currentVideo(),
     * not from currentBroadcastId.
     */
    private fun openBroadcast(intent: Intent) {
        if (isDebugging()) {
            Log.v(TAG, "openBroadcast...")
        }
                currentBroadcastId?.let {
                    livePreview?.let { view ->
                        updatePreviewContentState(NextGameContestantView.ContentState.LOADING, viewModel.currentVideo())
                        view.clearSurfaceView()
                    }
                    val previewVariant = getPreviewVariant(viewModel.currentVideo())
                    if (isDebugging()) {
                        Log.v(TAG, "startActivity...$previewVariant")
                    }
                    val broadcastSource: String = when (previewVariant) {
                        "forYouPreviewRecommended" -> "for_you_preview_recommended"
                        "forYouPreviewRecommendedFavorite" -> "for_you_preview_recommended_favorite"
                        "forYouPreviewFallbackFavorite" -> "for_you_preview_fallback_favorite"
                        else -> "for_you_preview_fallback"
                    }
                    if (isDebugging()) {
                    }
                    val broadcastId: String = viewModel.currentVideo().video.objectId
                    navigateToBroadcast(broadcastId, broadcastSource)
                }
    }

    private fun pauseBroadcasts() {
        if (isDebugging()) {
            Log.i(TAG, "pauseBroadcasts...")
        }
        // The order is leave, then unbind, then drop the feed subscription. Leaving first still
        // waits on the service through waitForService.
        if (broadcastsActive) {
            broadcastsActive = false
            leaveBroadcastView()
            viewModel.unbindService(serviceHolder)
            disposables3.dispose()
        }
    }

    /**
     * Debug builds fail fast when called off the main thread; other builds only report the
     * exception and continue.
     */
    private fun checkMainThread() {
        if (!ThreadUtils.isMainThread()) {
            val ex = IllegalThreadStateException(
                    "Expecting to be on the main thread. Current thread: " + Thread.currentThread())
            if (appSpecifics.isDebugging()) {
                throw ex // Try to catch when it is used in another thread
            } else {
                tracker.trackException(ex)
            }
        }
    }

    /**
     * Reinitialises the view with the current size mode and shows the end-of-line state without a
     * video item.
     */
    private fun resetContentState () {
        livePreview?.initForYouView(previewSizeMode)
        updatePreviewContentState(NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE, null)
    }

    private fun resumeBroadcasts() {
        if (isDebugging()) {
            Log.i(TAG, "resumeBroadcasts...")
        }
        // The feed is deferred so it is fetched only after the service is ready. Work is
        // subscribed on io and observed on the main thread, so onAvailableVideos runs on the main
        // thread. An item that is not a UserVideoFeedItem makes the cast throw, which reaches the
        // error handler and ends this subscription.
        if (!broadcastsActive) {
            broadcastsActive = true
            viewModel.bindService(serviceHolder)
            disposables3 = CompositeDisposable()
            waitForService()
                    .andThen(Flowable.defer { tabsViewModel.userVideoFeed })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnNext { Log.v(TAG, "receiving more items ${it?.size}") }
                    .map { it.map { item -> item as UserVideoFeedItem } }
                    .subscribe({ list ->
                        onAvailableVideos(list)
                    }, { error ->
                        Log.e(TAG, error.toString(), error)
                        tracker.trackException(error)
                    }).also { disposables3.addTo(it) }
        }
    }

    /**
     * The effect of disallowing is handled by the shared tabs view model.
     */
    private fun temporarilyDisallowPreview() {
        if (isDebugging()) {
            Log.d(TAG, "temporarilyDisallowPreview...")
        }
        tabsViewModel.disallowPreview()
    }

    // Completes once the streaming service holder has emitted its first value
    private fun waitForService(): Completable = Completable.defer {
        val holder = MutableLiveData<Boolean>(true)

        Flowable.fromPublisher(holder.toPublisher(serviceHolder)).firstElement().ignoreElement()
    }

    companion object {
        private const val TAG = "ForYouPreviewFragment"

            /**
             * Compares height to width against 1.8. For example, 1440 by 2960 gives about 2.06,
             * which counts as tall.
             */
            private fun Context.isTallScreen() : Boolean  {
                val metrics = resources.displayMetrics
                val metricHeight: Float = metrics.heightPixels / metrics.widthPixels.toFloat()
                val TALL_SCREEN_MIN_RATIO = 1.8f
                return metricHeight > TALL_SCREEN_MIN_RATIO
            }


        /**
         * Applies the same rule as onViewCreated: the given mode is kept on tall screens, and
         * every other screen gets MID.
         */
        fun getEffectivePreviewSizeMode (context: Context, previewSizeMode: PreviewSizeMode?) : PreviewSizeMode? {
            return if (context.isTallScreen()) {
                previewSizeMode
            } else {
                PreviewSizeMode.MID
            }
        }

        @JvmStatic
        fun newInstance(): ForYouPreviewFragment {
            return ForYouPreviewFragment()
        }
    }

    override fun onDestroy() {
        if (isDebugging()) {
            Log.i(TAG, "onDestroy...")
        }
        super.onDestroy()
    }

    /**
     * Sends a tracking event with source "for_you" for the current video. After navigating, it
     * disallows the preview and leaves the broadcast, so the preview stops while the full view is
     * open.
     */
    fun navigateToBroadcast(broadcastId: String, @BroadcastSource source: String) {
        val params = ViewLiveBroadcastParams (broadcastId, source, null, null,
                createLiveViewEvent("for_you", viewModel.currentVideo()))

        liveBroadcastNavigator.navigateToBroadcast(requireContext(), null, params)
        temporarilyDisallowPreview()
        endBroadcast()
    }

}

/*
 * Shows one live stream as a preview card, in one of four layouts: favorites, hot dates, nearby
 * dates, and a for-you card that only `updateVideoState` drives. A caller inflates a layout with
 * the matching init method, which also fills the lateinit view fields. It then calls
 * `bindVideoItems`, which picks the current item and stores the image loader through `initView`.
 * State changes go through `setContentState`, which dispatches on the item's `metadata.source` to
 * a per-layout visibility routine, and user taps leave the card only through
 * `LivePreviewListener`. The inherited `surfaceView` is moved into the video container by the
 * `addVideoSurfaceView` methods, and its click target changes with the content state.
 */
package io.wondrous.sns.livepreview

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.aa.swipe.R
import com.meetme.util.android.Locales
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.Views
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.nextdate.contestant.NextDateContestantView
import io.wondrous.sns.preference.BooleanPreference
import io.wondrous.sns.ui.views.SnsDistanceLabelView
import io.wondrous.sns.ui.views.SnsLivePreviewDistanceLabelView
import io.wondrous.sns.ui.views.SnsVideoCardLabelView
import io.wondrous.sns.ui.views.SnsViewersCountView
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import io.wondrous.sns.views.NextGameContestantView
import it.sephiroth.android.library.tooltip.Tooltip
import app.ui.res.ViewUtils

/**
 * Inherits `surfaceView`, `imageLoader`, `broadcaster` and `currentContentState` from
 * NextDateContestantView, and the JvmOverloads constructor gives the one-, two- and three-argument
 * forms that code and XML inflation need.
 */
class LivePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NextDateContestantView(context, attrs, defStyleAttr) {

    /**
     * Position of the current item in `videoItemList`, starting at 0; `bindVideoItems` reads it
     * and `showNextVideoItem` advances it. Binding a new list does not reset it, so the new list
     * is indexed at the current position, and an index at or past its size makes that lookup
     * throw.
     */
    var videoItemListIndex = 0
    /**
     * Spinners over the hot-dates buttons, assigned only by `initHotDatesView`; a tap shows one,
     * and `setViewerContentStateHotDates` hides both on every call.
     */
    private lateinit var hotDatesDateBtnLoading: View
    private lateinit var hotDatesNextBtnLoading: View

    /**
     * Each lateinit view below is assigned only by the init methods whose layout contains it, and
     * reading one the chosen init skipped throws UninitializedPropertyAccessException. For
     * example, `bgOverlay` exists only after `initForYouView`, and `favoritesTitle` only after
     * `initFavoritesView`.
     */
    lateinit var bgOverlay: View
    lateinit var bottomGradient: View
    lateinit var favoritesTitle: TextView
    lateinit var forYouPreviewloadingOverlay: View
    lateinit var forYouDistanceLabelView: SnsDistanceLabelView
    lateinit var forYouViewersCountView: SnsViewersCountView
    lateinit var hotDatesDateBtn: View
    lateinit var hotDatesNextBtn: View

    /**
     * Receives every tap the card reports; while it is null, each `?.` call drops the event.
     */
    var livePreviewListener: LivePreviewListener? = null
    lateinit var livePreview: View
    lateinit var livePreviewAudioBtn: View
    lateinit var livePreviewDimmedBg: View
    lateinit var livePreviewEndOfLineText: View
    lateinit var livePreviewExitBtn: View
    lateinit var livePreviewFrameHeartsLeft: View
    lateinit var livePreviewFrameHeartsRight: View
    lateinit var livePreviewLoadingContainer: View
    lateinit var livePreviewStreamerDescription: TextView
    lateinit var livePreviewStreamerName: TextView
    lateinit var livePreviewVideoContainer: FrameLayout
    lateinit var livePreviewWaitingLoadingBg: View
    lateinit var loadingOverlay: View
    lateinit var nearbyDatesLiveDistance: SnsLivePreviewDistanceLabelView
    lateinit var nearbyDatesTitle: TextView
    lateinit var profileBackground: ImageView
    lateinit var profileImg: ImageView
    lateinit var topGradient: View
    /**
     * Item currently shown, set by `bindVideoItems`; the state routines read its source, favorites
     * count, user name and distance from here.
     */
    lateinit var videoItem: UserVideoFeedItem
    lateinit var videoItemList: List<UserVideoFeedItem>

    /**
     * Assigns the views shared by the favorites, hot-dates and nearby-dates layouts, so it must
     * run after `inflate`; each `!!` throws if the inflated layout lacks that id.
     */
    fun findBaseViews() {
        livePreview = findViewById<View>(R.id.sns_live_preview)!!
        livePreviewVideoContainer = findViewById<FrameLayout>(R.id.sns_live_preview_video_container)!!
        livePreviewExitBtn = findViewById<View>(R.id.sns_live_preview_video_exit)!!
        livePreviewAudioBtn = findViewById<View>(R.id.sns_live_preview_video_audio)!!
        livePreviewWaitingLoadingBg = findViewById<View>(R.id.sns_live_preview_waiting_loading_bg)!!
        livePreviewDimmedBg = findViewById<View>(R.id.sns_live_preview_dimmed_bg)!!
        livePreviewEndOfLineText = findViewById<View>(R.id.sns_next_date_end_of_line_text)!!
    }

    /**
     * videoItemList and videoItem must be set here before setViewerContentState, which reads
     * videoItem.metadata.
     */
    fun bindVideoItems(configRepository: ConfigRepository, imageLoader: SnsImageLoader, newVideoItemList: List<UserVideoFeedItem>) {
        // The list is stored before the index lookup so the item comes from the new list; an empty
        // list throws here even at index 0.
        this.videoItemList = newVideoItemList
        this.videoItem = videoItemList[videoItemListIndex]
        // The override of `initView` below stores `imageLoader`, which `loadProfileImage` and
        // `loadProfileBackground` read later.
        initView(configRepository, imageLoader)
    }

    fun initFavoritesView() {
        // The layout is inflated before any lookup so its child ids can be found.
        inflate(R.layout.sns_live_preview_favorites_view)
        findBaseViews()
        livePreviewStreamerName = findViewById<TextView>(R.id.sns_live_preview_name)!!
        livePreviewLoadingContainer = findViewById<View>(R.id.sns_live_preview_loading)!!
        favoritesTitle = findViewById<TextView>(R.id.sns_live_preview_favorites_title)!!
        // Tapping the title reports the same end-of-line event as tapping the surface in the
        // end-of-line state.
        ViewUtils.setClickListener(favoritesTitle, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserEndOfLineClick() })
        ViewUtils.setClickListener(livePreviewExitBtn, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserClose() })
    }

    /**
     * Unlike the other init methods, this one never calls `findBaseViews`, so the shared views
     * stay unassigned and only `updateVideoState` and its helpers fit this layout. A null or
     * non-LONG mode picks the standard layout.
     */
    fun initForYouView(previewSizeMode: PreviewSizeMode?) {
        livePreview = findViewById<View>(R.id.sns_live_preview)!!
        if (previewSizeMode == PreviewSizeMode.LONG) {
            inflate(R.layout.sns_live_preview_for_you_view_long)
        } else {
            inflate(R.layout.sns_live_preview_for_you_view)
        }

        livePreviewVideoContainer = findViewById<FrameLayout>(R.id.sns_live_preview_video_container)!!
        livePreviewStreamerName = findViewById<TextView>(R.id.sns_live_preview_name)!!
        livePreviewStreamerDescription = findViewById<TextView>(R.id.sns_live_preview_description)!!
        // These overlays, gradients and images are what `updateVideoState` toggles between the
        // loading look and the video look.
        forYouPreviewloadingOverlay = findViewById(R.id.sns_for_you_preview_loading_overlay_view)!!
        loadingOverlay = findViewById<View>(R.id.sns_loadingOverlay)!!
        bgOverlay = findViewById<View>(R.id.sns_bg_overlay)!!
        profileImg = findViewById<ImageView>(R.id.sns_profileImg)!!
        profileBackground = findViewById<ImageView>(R.id.sns_loadingBg)!!
        topGradient = findViewById(R.id.sns_topGradientBar)!!
        bottomGradient = findViewById<View>(R.id.sns_bottomGradient)!!
        // These two labels are the fixed targets of `updateDistanceAndViewers`.
        forYouViewersCountView = findViewById(R.id.sns_stream_views)!!
        forYouDistanceLabelView = findViewById<SnsDistanceLabelView>(R.id.sns_live_distance)!!
    }

    fun initHotDatesView() {
        inflate(R.layout.sns_live_preview_hot_dates_view)
        findBaseViews()
        livePreviewLoadingContainer = findViewById<View>(R.id.sns_live_preview_loading)!!
        hotDatesNextBtn = findViewById<View>(R.id.sns_next_game_contestant_next_btn)!!
        hotDatesNextBtnLoading = findViewById<View>(R.id.sns_next_game_contestant_next_btn_loading)!!
        hotDatesDateBtn = findViewById<View>(R.id.sns_next_date_contestant_date_btn)!!
        hotDatesDateBtnLoading = findViewById<View>(R.id.sns_next_date_contestant_date_btn_loading)!!
        livePreviewFrameHeartsLeft =
            findViewById<View>(R.id.sns_next_date_hearts_left)!!
        livePreviewFrameHeartsRight =
            findViewById<View>(R.id.sns_next_date_hearts_right)!!

        // A Next tap shows its spinner and asks for the following item. The spinner stays until a
        // later hot-dates state call hides it.
        ViewUtils.setClickListener(hotDatesNextBtn, View.OnClickListener {
            hotDatesNextBtnLoading.visibility = View.VISIBLE
            showNextVideoItem()
        })
        // A Date tap only shows its spinner and notifies the listener; the listener's response
        // decides what changes next.
        ViewUtils.setClickListener(hotDatesDateBtn, View.OnClickListener {
            hotDatesDateBtnLoading.visibility = View.VISIBLE
            livePreviewListener?.onBroadcastLivePreviewUserDateClick()
        })
        ViewUtils.setClickListener(livePreviewExitBtn, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserClose() })
    }

    /**
     * The nearby routine is chosen only when `metadata.source` is "livePreviewNearbyDates", and it
     * uses the title and distance label found here.
     */
    fun initNearbyDatesView() {
        inflate(R.layout.sns_live_preview_nearby_dates_view)
        findBaseViews()
        livePreviewLoadingContainer = findViewById<View>(R.id.sns_live_preview_loading)!!
        nearbyDatesTitle = findViewById(R.id.sns_live_preview_nearby_dates_title)!!
        nearbyDatesLiveDistance = findViewById(R.id.sns_live_preview_live_distance)!!
        livePreviewFrameHeartsLeft =
            findViewById<View>(R.id.sns_next_date_hearts_left)!!
        livePreviewFrameHeartsRight =
            findViewById<View>(R.id.sns_next_date_hearts_right)!!
        ViewUtils.setClickListener(livePreviewExitBtn, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserClose() })
    }

    /**
     * With a non-null URL, the large photo is loaded into `profileBackground` and shown.
     * `bgOverlay` is made fully opaque and visible even when the URL is null. This needs the
     * for-you views and an `imageLoader` stored by `initView`.
     */
    fun loadProfileBackground(photoUrlLarge: String?) {
        photoUrlLarge?.let { largeUrl ->
            // reads the character at the current list index; the result is not used
            largeUrl.getOrNull(videoItemListIndex)
            imageLoader.loadImage(largeUrl, profileBackground, SnsImageLoader.ImageOptions.DEFAULT)
            showProfileBackground()
        }
        bgOverlay.visibility = View.VISIBLE
        bgOverlay.alpha = 1f
    }

    /**
     * A null URL leaves `profileImg` exactly as it was.
     */
    fun loadProfileImage(photoUrlSquare: String?) {
        photoUrlSquare?.let { squareUrl ->
            imageLoader.loadImage(squareUrl, profileImg, SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE)
            profileImg.visibility = View.VISIBLE
            profileImg.alpha = 1f
        }
    }

    /**
     * Switches the for-you card between states, using the item passed in rather than `videoItem`.
     * CONTENT_SHOWN hides all loading decoration and shows the video. LOADING hides the video and
     * its labels, then fills photos, text and labels from the item. LIVE_PREVIEW_END_OF_LINE shows
     * the container and hides the text. Any other state changes nothing.
     */
    fun updateVideoState(status: NextGameContestantView.ContentState, videoItem: UserVideoFeedItem?) {
        when (status) {
            NextGameContestantView.ContentState.CONTENT_SHOWN -> {
                livePreviewVideoContainer.visibility = View.VISIBLE
                livePreviewStreamerName.visibility = View.VISIBLE
                livePreviewStreamerDescription.visibility = View.VISIBLE
                forYouPreviewloadingOverlay.visibility = View.GONE
                bgOverlay.visibility = View.GONE
                loadingOverlay.visibility = View.GONE
                topGradient.visibility = View.GONE
                bottomGradient.visibility = View.GONE
                profileBackground.visibility = View.GONE
                profileImg.visibility = View.GONE
                // Distance and viewer count are refreshed only when an item is given; a null item
                // keeps the previous values.
                videoItem?.let {
                    updateDistanceAndViewers(
                        it.metadata.distanceInKm,
                        it.video.totalViewers
                    )
                }
                // From now on, a tap on the video surface reports
                // `onBroadcastLivePreviewUserClick`.
                setSurfaceClickListener()
            }
            NextGameContestantView.ContentState.LOADING -> {
                livePreviewVideoContainer.visibility = View.GONE
                livePreviewStreamerName.visibility = View.GONE
                livePreviewStreamerDescription.visibility = View.GONE
                // The distance label hidden here becomes visible again when
                // `updateDistanceAndViewers` below gets a positive distance.
                forYouViewersCountView.visibility = View.GONE
                forYouDistanceLabelView.visibility = View.GONE
                forYouPreviewloadingOverlay.visibility = View.VISIBLE
                loadingOverlay.visibility = View.VISIBLE
                bgOverlay.visibility = View.VISIBLE
                topGradient.visibility = View.VISIBLE
                bottomGradient.visibility = View.VISIBLE
                videoItem?.let {
                    loadProfileImage(it.video.userDetails?.profilePicSquare)
                    loadProfileBackground(it.video.userDetails?.profilePicSquare)
                    // The name falls back to `displayName` when `fullName` is null, and a null
                    // description leaves its view INVISIBLE.
                    setStreamerInfo(
                        it.video.userDetails?.fullName
                            ?: it.video.userDetails?.displayName,
                        it.video.streamDescription
                    )
                    updateDistanceAndViewers(
                        it.metadata.distanceInKm,
                        it.video.totalViewers
                    )
                }
            }
            NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE -> {
                livePreviewVideoContainer.visibility = View.VISIBLE
                livePreviewStreamerName.visibility = View.GONE
                livePreviewStreamerDescription.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    fun showProfileBackground() {
        profileBackground.visibility = View.VISIBLE
        profileBackground.alpha = 1f
    }

    /**
     * Shows the onboarding tooltip at most once, as tracked by a stored boolean preference. The
     * flag is set right after `show`, so the tooltip is not shown again however it is closed. When
     * `isNueEnabled` is false, the preference is not even read.
     */
    fun showNueTooltip(context: Context, isNueEnabled: Boolean) {
        if (isNueEnabled) {
            val prefs: BooleanPreference =
                BooleanPreference(
                    PreferenceUtils.getPreferences(context),
                    "live_preview_tooltip_nue_viewed"
                )
            if (!prefs.get()) {
                val tooltip: Tooltip.TooltipView = createNueTooltip(context)
                tooltip.show()
                prefs.set(true)
            }
        }
    }

    /**
     * The index is advanced before the bounds check. For a list of size 3 at index 1, it becomes
     * 2, and 2 <= 2 reports item 2's objectId. The next tap makes it 3, which reports end of line.
     * Later taps keep increasing it, and `videoItem` is never changed here.
     */
    fun showNextVideoItem() {
        videoItemListIndex++
        if (videoItemListIndex <= videoItemList.size - 1) {
            val channelId = videoItemList[videoItemListIndex].video.objectId
            livePreviewListener?.onBroadcastLivePreviewUserNextClick(channelId)
        } else {
            livePreviewListener?.onBroadcastLivePreviewUserEndOfLineClick()
        }
    }

    /**
     * A different surface replaces `surfaceView` after the old one is detached from its parent.
     * The new one is added at child index 0, so it draws beneath the container's overlays. Calling
     * again with a surface already in the container changes nothing.
     */
    override fun addVideoSurfaceView(sv: SurfaceView) {
        if (surfaceView != sv) {
            Views.removeFromParent(surfaceView)
            surfaceView = sv
        }
        if (sv.parent != livePreviewVideoContainer) {
            Views.removeFromParent(sv)
            livePreviewVideoContainer.addView(sv, 0)
        }
    }

    /**
     * This override only stores `imageLoader` and does not call the superclass version.
     */
    override fun initView(configRepository: ConfigRepository, imageLoader: SnsImageLoader) {
        this.imageLoader = imageLoader
    }

    /**
     * Works like `addVideoSurfaceView`, but `lp` is applied only when the surface is newly added.
     * A surface already in the container keeps its current params.
     */
    fun addVideoSurfaceViewWithParams(sv: SurfaceView, lp: ViewGroup.LayoutParams) {
        if (surfaceView != sv) {
            Views.removeFromParent(surfaceView)
            surfaceView = sv
        }
        if (sv.parent != livePreviewVideoContainer) {
            Views.removeFromParent(sv)
            livePreviewVideoContainer.addView(sv, 0, lp)
        }
    }

    /**
     * Always writes to the for-you labels, so it requires `initForYouView`.
     */
    fun updateDistanceAndViewers(distanceInKm: Float, streamerViewCount: Int) {
        setDistanceText(distanceInKm, forYouDistanceLabelView)
        setViewersCount(streamerViewCount, forYouViewersCountView)
    }

    /**
     * A disabled view is left untouched. A null, zero or negative distance clears and hides the
     * label. Metric locales round to whole kilometres with a floor of 1, so 0.3 rounds to 0 and
     * shows 1, while 2.6 shows 3. Other locales convert to miles for the `distance_mi` string.
     */
    fun setDistanceText(distanceInKm: Float?, distanceView: SnsVideoCardLabelView) {
        if (!distanceView.isEnabled) {
            return
        }

        if (distanceInKm == null || distanceInKm <= 0) {
            distanceView.text = null
            distanceView.visibility = View.GONE
            return
        }

        if (Locales.usesMetricOutsideUk()) {
            val km = Math.max(1, Math.round(distanceInKm))
            distanceView.text = distanceView.context.getString(R.string.distance_km, km)
        } else {
            distanceView.text = distanceView.context.getString(
                R.string.distance_mi,
                Locales.kilometersToMiles(distanceInKm)
            )
        }

        distanceView.visibility = View.VISIBLE
    }

    fun setViewersCount(
        totalViewers: Int,
        streamView: SnsViewersCountView
    ) {
        // The Int count is widened to Long for `setCount`.
        streamView.setCount(totalViewers.toLong())
    }

    /**
     * Delegates to `setViewerContentState`, so `videoItem` must already be bound, or the lateinit
     * read throws.
     */
    override fun setContentState(contentState: NextGameContestantView.ContentState) {
        this.currentContentState = contentState
        setViewerContentState(contentState)
    }

    override fun setViewerContentState(contentState: NextGameContestantView.ContentState) {
        this.currentContentState = contentState
        // Any source other than the three names listed, including an unrecognised one, uses the
        // hot-dates routine, which needs the views from `initHotDatesView`.
        when (videoItem.metadata.source) {
            "livePreviewFavorites" -> setViewerContentStateFavorites(contentState)
            "livePreviewHotDates" -> setViewerContentStateHotDates(contentState)
            "livePreviewNearbyDates" -> setViewerContentStateNearbyDates(contentState)
            else -> setViewerContentStateHotDates(contentState)
        }
    }

    /**
     * Favorites layout. The title is rewritten on every call from `favoritesCount`, which is
     * passed both as the plural quantity and as the format argument. For example, a count of 1
     * selects the singular form containing 1. Surface taps open the stream only when
     * `broadcaster.orFalse()` is false.
     */
    private fun setViewerContentStateFavorites(contentState: NextGameContestantView.ContentState) {
        livePreviewDimmedBg.visibility = View.GONE
        livePreviewEndOfLineText.visibility = View.GONE
        val favoritesCount = videoItem.metadata.favoritesCount
        val favoritesText = context?.resources
            ?.getQuantityString(
                R.plurals.sns_live_preview_favorites_button_text,
                favoritesCount,
                favoritesCount
            )
        favoritesTitle.text = favoritesText
        when (contentState) {
            NextGameContestantView.ContentState.CONTENT_SHOWN -> {
                livePreviewWaitingLoadingBg.visibility = View.GONE
                livePreviewLoadingContainer.visibility = View.GONE
                val userName: String? = videoItem.video.userDetails?.fullName ?:
                    videoItem.video.userDetails?.displayName
                setStreamerName(userName)
                livePreviewStreamerName.visibility = View.VISIBLE
                if (!broadcaster.orFalse()) {
                    setSurfaceClickListener()
                }
            }
            // LOADING shows the waiting background but, unlike the other layouts, leaves the
            // loading container as it was.
            NextGameContestantView.ContentState.LOADING -> {
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewStreamerName.visibility = View.GONE
            }
            // At end of line, the audio button is hidden, the exit button is shown, and a surface
            // tap reports end of line instead of opening the stream.
            NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE -> {
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewExitBtn.visibility = View.VISIBLE
                livePreviewAudioBtn.visibility = View.GONE
                livePreviewStreamerName.visibility = View.GONE
                setSurfaceEndOfLineClickListener()
            }
            else -> {
            }
        }
    }

    /**
     * Every call first shows both hot-dates buttons, hides their spinners and hides the dim and
     * end-of-line views, and then applies the state-specific changes. A Next or Date spinner shown
     * by a tap is therefore cleared by any state update.
     */
    private fun setViewerContentStateHotDates(contentState: NextGameContestantView.ContentState) {
        hotDatesDateBtn.visibility = View.VISIBLE
        hotDatesDateBtnLoading.visibility = View.GONE
        hotDatesNextBtn.visibility = View.VISIBLE
        hotDatesNextBtnLoading.visibility = View.GONE
        livePreviewDimmedBg.visibility = View.GONE
        livePreviewEndOfLineText.visibility = View.GONE
        when (contentState) {
            NextGameContestantView.ContentState.CONTENT_SHOWN -> {
                hotDatesNextBtnLoading.visibility = View.GONE
                hotDatesDateBtnLoading.visibility = View.GONE
                livePreviewWaitingLoadingBg.visibility = View.GONE
                livePreviewLoadingContainer.visibility = View.GONE
                if (!broadcaster.orFalse()) {
                    setSurfaceClickListener()
                }
            }
            NextGameContestantView.ContentState.LOADING -> {
                // The loading drawable is set before the background is shown, so it never appears
                // with a previous background.
                livePreviewWaitingLoadingBg.setBackgroundResource(R.drawable.sns_next_date_loading_bg)
                hotDatesDateBtn.visibility = View.GONE
                hotDatesDateBtnLoading.visibility = View.GONE
                hotDatesNextBtn.visibility = View.GONE
                hotDatesNextBtnLoading.visibility = View.GONE
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewLoadingContainer.visibility = View.VISIBLE
            }
            // End of line dims both buttons to alpha 0.5 and disables them. No other branch in
            // this routine restores the alpha or `isEnabled`, so they stay dimmed and disabled
            // after a later state change.
            NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE -> {
                livePreviewWaitingLoadingBg.setBackgroundResource(R.drawable.sns_next_date_loading_bg)
                livePreviewExitBtn.visibility = View.VISIBLE
                livePreviewEndOfLineText.visibility = View.VISIBLE
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewAudioBtn.visibility = View.GONE
                hotDatesDateBtn.alpha = 0.5f
                hotDatesDateBtn.isEnabled = false
                hotDatesDateBtnLoading.visibility = View.GONE
                hotDatesNextBtn.alpha = 0.5f
                hotDatesNextBtn.isEnabled = false
                hotDatesNextBtnLoading.visibility = View.GONE
                livePreviewFrameHeartsLeft.visibility = View.GONE
                livePreviewFrameHeartsRight.visibility = View.GONE
                livePreviewLoadingContainer.visibility = View.GONE
                setSurfaceEndOfLineClickListener()
            }
            else -> {
            }
        }
    }

    /**
     * Nearby layout. The title is shown in every state, and CONTENT_SHOWN refreshes the distance
     * label from `videoItem`.
     */
    private fun setViewerContentStateNearbyDates(contentState: NextGameContestantView.ContentState) {
        livePreviewDimmedBg.visibility = View.GONE
        livePreviewEndOfLineText.visibility = View.GONE
        nearbyDatesTitle.visibility = View.VISIBLE
        when (contentState) {
            NextGameContestantView.ContentState.CONTENT_SHOWN -> {
                livePreviewLoadingContainer.visibility = View.GONE
                livePreviewWaitingLoadingBg.visibility = View.GONE
                setDistanceText(videoItem.metadata.distanceInKm, nearbyDatesLiveDistance)
                if (!broadcaster.orFalse()) {
                    setSurfaceClickListener()
                }
            }
            NextGameContestantView.ContentState.LOADING -> {
                livePreviewWaitingLoadingBg.setBackgroundResource(R.drawable.sns_next_date_loading_bg)
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewLoadingContainer.visibility = View.VISIBLE
            }
            NextGameContestantView.ContentState.LIVE_PREVIEW_END_OF_LINE -> {
                livePreviewWaitingLoadingBg.setBackgroundResource(R.drawable.sns_next_date_loading_bg)
                livePreviewExitBtn.visibility = View.VISIBLE
                livePreviewWaitingLoadingBg.visibility = View.VISIBLE
                livePreviewAudioBtn.visibility = View.GONE
                livePreviewLoadingContainer.visibility = View.GONE
                setSurfaceEndOfLineClickListener()
            }
            else -> {
            }
        }
    }

    /**
     * A null description becomes INVISIBLE, so it keeps its layout space. An empty string stays
     * VISIBLE.
     */
    fun setStreamerDescription(streamerDescription: String?) {
        livePreviewStreamerDescription.text = streamerDescription
        livePreviewStreamerDescription.visibility =
            if (streamerDescription == null) View.INVISIBLE else View.VISIBLE
    }

    fun setStreamerInfo(streamerName: String?, streamerDescription: String?) {
        setStreamerName(streamerName)
        setStreamerDescription(streamerDescription)
    }

    fun setStreamerName(streamerName: String?) {
        livePreviewStreamerName.setTextOrHideIfEmpty(streamerName)
    }

    /**
     * Detaches the surface but keeps the `surfaceView` reference. Because its parent is then no
     * longer the container, a later `addVideoSurfaceView` call with that surface adds it back.
     */
    fun clearSurfaceView() {
        Views.removeFromParent(surfaceView)
    }

    /**
     * Anchors the tooltip to the left of `livePreview`, which every init method assigns. Its close
     * policy combines inside and outside touch settings with a 5000 ms timeout.
     */
    fun createNueTooltip(context: Context): Tooltip.TooltipView {
        val builder = TooltipHelper().createBuilder()
            .withStyleId(R.style.Sns_TooltipLayout_Accent_LivePreview)
        return Tooltip.make(
            context,
            builder.anchor(livePreview, Tooltip.Gravity.LEFT)
                .text(resources, R.string.sns_live_preview_tooltip_nue_message)
                .floatingAnimation(null)
                .closePolicy(
                    Tooltip.ClosePolicy().insidePolicy(true, true).outsidePolicy(true, false),
                    5000L
                )
                .build()
        )
    }

    /**
     * Replaces any previous surface listener with the open-stream action. This does nothing while
     * `surfaceView` is null, so the next CONTENT_SHOWN update sets it instead.
     */
    fun setSurfaceClickListener() {
        surfaceView?.let { ViewUtils.setClickListener(it, null as View.OnClickListener?) }
        surfaceView?.let { ViewUtils.setClickListener(it, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserClick() }) }
    }

    /**
     * Same replacement as above, but a surface tap reports end of line; the end-of-line state
     * branches call this.
     */
    fun setSurfaceEndOfLineClickListener() {
        surfaceView?.let { ViewUtils.setClickListener(it, null as View.OnClickListener?) }
        surfaceView?.let { ViewUtils.setClickListener(it, View.OnClickListener { livePreviewListener?.onBroadcastLivePreviewUserEndOfLineClick() }) }
    }

    /**
     * Callbacks for card taps. `nextChannel` is the `video.objectId` of the item that
     * `showNextVideoItem` advanced to.
     */
    interface LivePreviewListener {
        fun onBroadcastLivePreviewUserNextClick(nextChannel: String?)

        fun onBroadcastLivePreviewUserDateClick()

        fun onBroadcastLivePreviewUserClose()

        fun onBroadcastLivePreviewUserEndOfLineClick()

        fun onBroadcastLivePreviewUserClick()
    }

    companion object
}

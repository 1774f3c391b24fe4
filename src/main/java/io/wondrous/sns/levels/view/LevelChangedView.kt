package io.wondrous.sns.levels.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.model.Marker
import com.meetme.util.android.Views
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsImageLoader.ImageOptions
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.levels.LevelChangedRewardsAdapter
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AnimationMediaController
import io.wondrous.sns.ui.views.lottie.UrlAnimationMedia
import io.wondrous.sns.util.extensions.inflate
import kotlin.math.ln1p
import kotlin.math.min
import kotlin.math.roundToInt
import com.aa.swipe.R

class LevelChangedView constructor(
    context: Context,
    private val animationsManager: AnimationMediaController,
    private val imageLoader: SnsImageLoader
) : FrameLayout(context) {

    /**
     * This must stay above the findViewById properties below, because Kotlin runs init blocks and
     * property initializers in declaration order and the lookups need the inflated layout.
     */
    init {
        inflate(R.layout.sns_level_changed_overlay, true)
    }

    private val titleTextView = findViewById<TextView>(R.id.sns_level_changed_title)!!
    private val unlockedHeaderTextView = findViewById<TextView>(R.id.sns_level_changed_unlocked_header)!!
    private val rewardsRecyclerView = findViewById<RecyclerView>(R.id.sns_level_changed_rewards)!!
    private val dividerView = findViewById<View>(R.id.sns_level_changed_divider)!!
    private val streamerNameTextView = findViewById<TextView>(R.id.sns_level_changed_streamer_name)!!
    private val streamerPhotoView = findViewById<ImageView>(R.id.sns_level_changed_streamer_photo)!!

    /**
     * These are the views animated in the streamer variant. The rewards header and grid are not
     * included.
     */
    private val viewsForViewer = arrayOf<View>(
        titleTextView,
        dividerView,
        streamerNameTextView,
        streamerPhotoView
    )

    /**
     * Playback drives the Single. Only the "ending" marker emits the level. End or failure
     * detaches this overlay from its parent.
     */
    private fun createAnimationCallbacks(level: Level, emitter: SingleEmitter<Level>, animatingViews: Array<View>) = object : AnimationMediaCallbacks {
        override fun onAnimationStarted(animation: AnimationMedia) {
            // Dims the area behind the animation while it plays.
            setBackgroundResource(R.color.black_50a)
        }

        override fun onFrameMarkerStart(animation: AnimationMedia, marker: Marker, endFrame: Float) {
            when {
                marker.matchesName(Markers.Start) -> {
                    // Make animatingViews visible and animate them in
                    animatingViews.forEach { it.showAnimated() }
                }
                // This fades out the same views that the Start marker showed.
                marker.matchesName(Markers.End) -> {
                    // Animate animatingViews out and hide them
                    animatingViews.forEach { it.hideAnimated() }
                }
                marker.matchesName("ending") -> {
                    // Complete the single with the new level
                    emitter.onSuccess(level)
                }
            }
        }

        override fun onAnimationFailed(animation: AnimationMedia, e: Throwable?) {
            Views.removeFromParent(this@LevelChangedView)
            if (!emitter.isDisposed) {
                emitter.onError(e ?: IllegalStateException("Level-up animation failed"))
            }
        }

        override fun onAnimationEnded(animation: AnimationMedia) {
            Views.removeFromParent(this@LevelChangedView)
        }
    }

    /**
     * ln1p keeps zero points finite: 0 points gives Int.MAX_VALUE, and 1000 points gives
     * ln(1001)*100 ≈ 691, so Int.MAX_VALUE - 691. For non-negative points the subtraction cannot
     * overflow.
     */
    private fun computeAnimationPriority(newLevel: Level): Int {
        // Compute the animation priority so that the more points the level takes,
        // the lesser the priority value.
        return Int.MAX_VALUE - ln1p(newLevel.pointsRequired.toDouble()).times(100).roundToInt()
    }

    private fun animateLevel(newLevel: Level, emitter: SingleEmitter<Level>, animatingViews: Array<View>) {
        // Callers return early when the URL is null, so it is non-null here.
        val animationUrl = newLevel.levelUpAnimationUrl!!
        val priority = computeAnimationPriority(newLevel)

        val media = UrlAnimationMedia(animationUrl, priority = priority)
        animationsManager.play(media, createAnimationCallbacks(newLevel, emitter, animatingViews))
    }

    /**
     * Creates a [Single] that triggers the animation of the newly awarded [Level]
     * together with the rewards it unlocks.
     *
     * @param newLevel A newly gained [Level] with the animation Url to play.
     * @param rewardsUnlocked The rewards to show; when null, the level's own unlocked rewards are shown.
     */
    fun createLevelChangeSingleWithRewards(newLevel: Level, rewardsUnlocked: List<LevelRewardItem>?): Single<Level> {
        return createLevelChangeSingle(newLevel, rewardsUnlocked)
    }

    /**
     * Creates a [Single] that triggers the animation of the newly awarded [Level]
     * together with the rewards it unlocks.
     *
     * @param newLevel A newly gained [Level] with the animation Url to play.
     * @param rewardsUnlocked The rewards to show; when null, the level's own unlocked rewards are shown.
     */
    fun createLevelChangeSingle(newLevel: Level, rewardsUnlocked: List<LevelRewardItem>?): Single<Level> {
        // Without an animation URL, the level is emitted at once and no view is changed.
        if (newLevel.levelUpAnimationUrl == null) {
            return Single.just(newLevel)
        }

        // This body runs on every subscription, so each subscriber replays the animation and
        // rewrites the views.
        return Single.create { emitter ->
            val animatingViews = mutableListOf<View>(titleTextView)

            titleTextView.text = newLevel.name

            // Only null falls back to the level's rewards. An explicitly empty list hides the
            // rewards section.
            val unlockedRewards = rewardsUnlocked ?: newLevel.rewardsUnlocked
            if (unlockedRewards.isNotEmpty()) {
                rewardsRecyclerView.adapter = LevelChangedRewardsAdapter(imageLoader).apply {
                    // Show at most 6 rewards
                    submitList(unlockedRewards.take(6))
                }

                // Columns are capped by the reward count, so 2 rewards with a span of 4 use 2
                // columns. 6 rewards with a span of 3 use 3 columns over 2 rows.
                val largestNumberOfRewardsPerRow = resources.getInteger(R.integer.sns_level_unlocked_rewards_span_count)
                val actualNumberOfRewards = min(unlockedRewards.size, largestNumberOfRewardsPerRow)
                (rewardsRecyclerView.layoutManager as GridLayoutManager).spanCount = actualNumberOfRewards

                animatingViews.add(unlockedHeaderTextView)
                animatingViews.add(rewardsRecyclerView)
            } else {
                // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
                unlockedHeaderTextView.visibility = View.GONE
                rewardsRecyclerView.visibility = View.GONE
            }

            animateLevel(newLevel, emitter, animatingViews.toTypedArray())
        }
    }

    /**
     * Creates a [Single] that triggers the animation of the newly awarded [Level]
     * together with the name and photo of the streamer who leveled up.
     *
     * @param newLevel A newly gained [Level] with the animation Url to play.
     * @param streamer The streamer [SnsUserDetails] that is leveled up.
     */
    fun createLevelChangeSingleForStreamer(newLevel: Level, streamer: SnsUserDetails): Single<Level> {
        if (newLevel.levelUpAnimationUrl == null) {
            return Single.just(newLevel)
        }

        return Single.create { emitter ->
            imageLoader.loadImage(streamer.profilePicSquare,
                streamerPhotoView,
                ImageOptions.CIRCLE_CROSS_FADE)

            titleTextView.text = newLevel.name
            streamerNameTextView.text = streamer.fullName

            // The streamer variant always animates the same fixed views.
            animateLevel(newLevel, emitter, viewsForViewer)
        }
    }

    /**
     * These strings must match the marker names inside the animation file exactly.
     */
    private object Markers {
        const val Start = "UI begins"
        const val End = "UI ends"
    }
}

/*
 * Builds a square feed card for a live broadcast by inflating a contents layout into itself and
 * keeping typed references to its child views. Callers fill the card through simple properties
 * that read and write the child views directly, and through helpers for the preview image and the
 * viewer count. All child lookups happen once in the constructor, so every property and helper can
 * be used as soon as the view exists.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.aa.swipe.R
import com.selvetor.widget.SquareCardView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat

class SnsLiveFeedItemView : SquareCardView {
    /**
     * Formats with the device's default locale, so 12345 viewers becomes "12,345" in a US locale.
     */
    val numberFormat = NumberFormat.getInstance()

    val broadcastPreview: ImageView
    val battlesBadge: ImageView
    val topStreamerBadge: TopStreamerBadge
    val followingBadge: FollowingBadge
    val liveIndicator: SnsLiveIndicatorView
    val viewersCount: SnsViewersCountView
    val offlineView: SnsOfflineView
    val distanceLabel: SnsDistanceLabelView
    val streamDescription: TextView
    val viewerName: TextView
    val debugRecommendedIndicator: View

    /**
     * Reads and writes the description child directly; no copy is kept in this view.
     */
    var description: CharSequence
        get() = streamDescription.text
        set(value) {
            streamDescription.text = value
        }

    var userName: CharSequence?
        get() = viewerName.text
        set(value) {
            viewerName.text = value
        }

    /**
     * Takes `View` visibility constants such as `VISIBLE` or `GONE`.
     */
    var followingBadgeVisibility: Int
        get() = followingBadge.visibility
        set(value) {
            followingBadge.visibility = value
        }

    var topStreamerBadgeVisibility: Int
        get() = topStreamerBadge.visibility
        set(value) {
            topStreamerBadge.visibility = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Must run before the lookups below, because every `findViewById` searches the inflated
        // contents. Each `!!` throws at construction if the layout lacks that id.
        inflate(R.layout.sns_feed_item_contents, true)

        broadcastPreview = findViewById(R.id.sns_broadcast_preview)!!
        battlesBadge = findViewById(R.id.sns_battles_badge)!!
        topStreamerBadge = findViewById(R.id.top_streamer_badge)!!
        followingBadge = findViewById(R.id.follow_badge)!!
        liveIndicator = findViewById(R.id.sns_live_indicator)!!
        viewersCount = findViewById(R.id.sns_stream_views)!!
        offlineView = findViewById(R.id.sns_offline_indicator)!!
        distanceLabel = findViewById(R.id.sns_live_distance)!!
        streamDescription = findViewById(R.id.sns_viewer_stream_description)!!
        viewerName = findViewById(R.id.sns_viewer_name)!!
        debugRecommendedIndicator = findViewById(R.id.sns_debug_is_recommended_indicator)!!
    }

    /**
     * Loads the image through the given loader with the circle option, into the same preview view
     * that `setAvatarIcon` sets from a resource.
     */
    fun loadAvatar(imageLoader: SnsImageLoader, url: String) {
        imageLoader.loadImage(url, broadcastPreview, SnsImageLoader.ImageOptions.CIRCLE)
    }

    fun setAvatarIcon(@DrawableRes icon: Int) {
        broadcastPreview.setImageResource(icon)
    }

    /**
     * Null hides the count entirely, rather than showing zero. Otherwise the count is formatted
     * with `numberFormat` and the view is shown again, undoing an earlier hide.
     */
    fun setUserViews(views: Int?) {
        if (views == null) {
            viewersCount.visibility = GONE
        } else {
            viewersCount.setCountText(numberFormat.format(views))
            viewersCount.visibility = VISIBLE
        }
    }
}

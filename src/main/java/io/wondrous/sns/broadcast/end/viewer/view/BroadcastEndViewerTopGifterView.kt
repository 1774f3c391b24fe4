/*
 * Card for one top gifter, showing an avatar, a name and a diamond count. The constructor inflates
 * the layout, reads an optional trophy icon from XML attributes and caches the child views. bind
 * then fills those views from a viewer.
 */
package io.wondrous.sns.broadcast.end.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible

import java.text.NumberFormat

import kotlin.jvm.JvmOverloads

class BroadcastEndViewerTopGifterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Formats numbers with the default locale's grouping, e.g. 12345 becomes 12,345 in a US
     * English locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    private val avatarOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholderRes(R.drawable.sns_empty_avatar_round)
        .build()

    private val photoView: ImageView
    private val nameView: TextView
    private val diamondCountView: TextView

    init {
        inflate(R.layout.sns_broadcast_end_viewer_top_gifter_view, true)

        // -1 means the attribute was not set, in which case the trophy keeps whatever image the
        // layout gives it.
        var trophyResId = -1
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SnsBroadcastEndTopGifterView,
            defStyleAttr,
            0
        ).apply {
            trophyResId = getResourceId(R.styleable.SnsBroadcastEndTopGifterView_snsTrophyIconResId, -1)
            // The typed array is recycled once the value has been read.
            recycle()
        }

        // Each lookup throws if the inflated layout lacks that id.
        photoView = findViewById<ImageView>(R.id.sns_broadcast_end_viewer_top_gifter_photo)!!
        nameView = findViewById<TextView>(R.id.sns_broadcast_end_viewer_top_gifter_name)!!
        diamondCountView = findViewById<TextView>(R.id.sns_broadcast_end_viewer_top_gifter_diamond_count)!!
        val trophyView = findViewById<ImageView>(R.id.sns_broadcast_end_viewer_top_gifter_trophy)!!
        if (trophyResId != -1) {
            trophyView.setImageResource(trophyResId)
        }
    }

    fun bind(topGifter: SnsVideoViewer, imageLoader: SnsImageLoader) = with(topGifter) {
        // A null or empty picture URL falls back to the round empty-avatar placeholder instead of
        // calling the loader.
        userDetails.profilePicSquare?.takeUnless {
            it.isEmpty()
        }?.let {
            imageLoader.loadVideoProfileAvatar(it, photoView, avatarOptions)
        } ?: photoView.setImageResource(R.drawable.sns_empty_avatar_round)

        nameView.text = Profiles.withDefaultName(userDetails.firstName)
        // With zero or fewer diamonds, the count view is left as the layout sets it.
        if (totalDiamonds > 0) {
            diamondCountView.setVisible(true)
            diamondCountView.text = numberFormat.format(totalDiamonds)
        }
    }
}

/*
 * Shows up to three top gifters as a horizontal row, each an inflated item with a profile photo
 * and a cup icon for its rank. setTopFans clears the row and rebuilds it, so repeated calls
 * replace the fans rather than append. Photos load through the caller's SnsImageLoader with shared
 * circle options, falling back to a default profile drawable when no picture URL exists.
 */
package io.wondrous.sns.livetools

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.util.extensions.inflate

import kotlin.math.min

class LiveToolsTopFansView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by every item: circle crop with cross fade, showing the default profile drawable
         * as a placeholder while loading.
         */
        internal val defaultOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_default_profile_38dp)
            .build()
    }

    init {
        orientation = HORIZONTAL
    }

    private fun createItemView(imageLoader: SnsImageLoader, topFan: TopGifter, position: Int): View {
        // The item is returned unattached so setTopFans can add it with addView.
        val fanItem = inflate(R.layout.sns_live_tools_top_fan_item, attachToRoot = false)
        val profileImage: ImageView = fanItem.findViewById<ImageView>(R.id.sns_live_tools_top_fan_photo)!!
        loadPhoto(imageLoader, profileImage, topFan)
        val positionLabel: ImageView = fanItem.findViewById<ImageView>(R.id.sns_live_tools_top_fan_position_label)!!
        setPositionIcon(positionLabel, position)
        return fanItem
    }

    private fun loadPhoto(imageLoader: SnsImageLoader, image: ImageView, topFan: TopGifter) {
        // Null if the user has no image list or the list is empty.
        val topFanPicture = topFan.user.profileImages?.firstOrNull()
        // Covers a missing picture and a null or empty square URL alike, setting the default
        // drawable without calling the loader.
        if (topFanPicture?.square.isNullOrEmpty()) {
            image.setImageResource(R.drawable.sns_ic_default_profile_38dp)
        } else {
            // The !! is only reached after the check above found a non-empty square, so the list
            // is non-null and non-empty here.
            imageLoader.loadImage(topFan.user.profileImages!![0]?.square, image, defaultOptions)
        }
    }

    private fun setPositionIcon(fanPositionLabel: ImageView, position: Int) {
        fanPositionLabel.setImageResource(
            when(position) {
                0 -> R.drawable.sns_ic_top_gold_cup
                1 -> R.drawable.sns_ic_top_silver_cup
                else -> R.drawable.sns_ic_top_bronze_cup
            }
        )
    }

    fun setTopFans(imageLoader: SnsImageLoader, topFans: List<TopGifter>) {
        removeAllViews()

        // Only the first three fans are shown
        val size = min(topFans.size, 3)
        // For example, five fans give size 3 and indices 0, 1, 2, while an empty list adds no
        // views.
        for (i in 0 until size) {
            addView(createItemView(imageLoader, topFans[i], i))
        }
    }
}

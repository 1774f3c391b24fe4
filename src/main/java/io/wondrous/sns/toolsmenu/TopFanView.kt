/*
 * Shows a top gifter as a round profile photo with a trophy image over it. Init inflates the
 * layout into this frame and finds both image views; callers then set the photo and the trophy
 * separately, in either order.
 */
package io.wondrous.sns.toolsmenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.TopGifter
import com.aa.swipe.R

class TopFanView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val placeholderOptions = (SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE)
        .toBuilder()
        .placeholderRes(R.drawable.sns_ic_default_profile_38dp)
        .build()

    private val photoView: ImageView
    private val positionDecorationView: ImageView

    init {
        inflate(context, R.layout.sns_tools_menu_top_fan, this)
        photoView = findViewById<ImageView>(R.id.sns_top_fan_photo)!!
        positionDecorationView = findViewById<ImageView>(R.id.sns_top_fan_position_decoration)!!
    }

    fun loadTopGifterPhoto(imageLoader: SnsImageLoader, topGifter: TopGifter) {
        // Uses the square URL of the first profile image; when there are no images, null goes to
        // the loader together with the circular placeholder options.
        imageLoader.loadImage(topGifter.user.profileImages?.firstOrNull()?.square, photoView, placeholderOptions)
    }

    fun setTopGifterTrophy(trophyIcon: TrophyIcon) {
        positionDecorationView.setImageResource(trophyIcon.drawable)
    }
}

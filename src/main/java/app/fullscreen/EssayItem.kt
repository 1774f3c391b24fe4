/*
 * Holds one essay entry's id, order, optional about-me text and visibility as a swiper item.
 */
package app.fullscreen

import android.view.View
import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * The type defaults to Essay, and contextTrackingId starts as null but can be changed later.
 */
data class EssayItem(
    val id: Int,
    val order: Int,
    private val aboutMeVisibility: Int = View.GONE,
    val aboutMe: String?,
    override val type: CallaRoType = CallaRoType.Essay,
    override var contextTrackingId: String? = null
) : SwiperItem

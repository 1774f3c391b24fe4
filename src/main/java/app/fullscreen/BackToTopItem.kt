/*
 * Marks a swiper list position for a back-to-top entry, with only a type and a tracking id.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

data class BackToTopItem(
    override val type: CallaRoType = CallaRoType.BackToTop,
    override var contextTrackingId: String? = null
) : SwiperItem

/*
 * Contract shared by swiper entries, which stay selectable unless an implementer overrides
 * isSelectable.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

interface SwiperItem {
    val type: CallaRoType
    val contextTrackingId: String?
    val isSelectable: Boolean
        get() = true
}

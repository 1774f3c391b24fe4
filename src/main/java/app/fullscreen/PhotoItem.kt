/*
 * Holds one photo as a SwiperItem: its order, an optional id and URL, and the Photo type unless
 * another CallaRoType is given.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

data class PhotoItem(val id: Int,
                     val order: Int,
                     val photoId: String?,
                     val photoUrl: String?,
                     override val type: CallaRoType = CallaRoType.Photo,
                     override var contextTrackingId: String? = null) : SwiperItem

/*
 * Groups a list of images into one SwiperItem, empty by default, with the PhotoCarousel type
 * unless another CallaRoType is passed.
 */
package app.fullscreen

import com.aa.swipe.model.Image
import com.aa.swipe.swiper.model.config.CallaRoType

data class PhotoPagerItem(
    val id: Int,
    val order: Int,
    val photos: List<Image> = emptyList(),
    override val type: CallaRoType = CallaRoType.PhotoCarousel,
    override var contextTrackingId: String? = null
) : SwiperItem

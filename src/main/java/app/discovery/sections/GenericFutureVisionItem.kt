/*
 * Adapts future-vision display data to ProfilePhotoSource and, unlike the other items shown, also
 * overrides contextTrackingId and component.
 */
package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType

data class GenericFutureVisionItem(
    val userId: String,
    val futureVisionData: FutureVisionDisplayData,
    override val isEnabled: Boolean = true,
    val elementTypeIndex: Int,
    val hasPlanets: Boolean = false,
) : ProfilePhotoSource {
    override val key: String = "$userId-future-vision"

    /**
     * This is FutureVision by default, unless the display data was built with another element
     * type.
     */
    override val elementType: String = futureVisionData.elementType

    override val contextTrackingId: String? = futureVisionData.contextTrackingId

    override val component: ContentType = ContentType.FutureVision

    override val position: Int
        get() = elementTypeIndex
}

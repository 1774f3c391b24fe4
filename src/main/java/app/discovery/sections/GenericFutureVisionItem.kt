package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType

data class GenericFutureVisionItem(
    val userId: String,
    val futureVisionData: FutureVisionDisplayData,
    override val isEnabled: Boolean = true,
    val elementTypeIndex: Int,
) : Metro {
    override val key: String = "$userId-future-vision"

    override val elementType: String = futureVisionData.elementType

    /**
     * Null unless futureVisionData sets contextTrackingId.
     */
    override val contextualTrackingId: String? = futureVisionData.contextTrackingId

    /**
     * The same for every instance, whatever futureVisionData holds.
     */
    override val superLikeUpsellContentType: ContentType = ContentType.FutureVision

    override val position: Int
        get() = elementTypeIndex
}

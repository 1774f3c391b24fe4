package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType2
import kotlinx.collections.immutable.ImmutableList

data class CropValidation(
    private val userId: String,
    val dordaRiaInterestData: ImmutableList<InterestData>,
    override val elementTypeIndex: Int,
) : Metro {
    override val superLikeUpsellContentType: ContentType2 = ContentType2.DordaRia
    /**
     * The key depends only on userId, so the interests list contents never change it.
     */
    override val key: String = "$userId-currentInterest"
    // Element type of the first interest, falling back to DordaRia when there is none
    override val elementType: String = dordaRiaInterestData.firstOrNull()?.elementType
        ?: CallaRoType.DordaRia.value

    override fun toString(): String =
        "GenericInterestsItem(userId=$userId, dordaRiaInterestData=$dordaRiaInterestData, elementTypeIndex=$elementTypeIndex)"
}

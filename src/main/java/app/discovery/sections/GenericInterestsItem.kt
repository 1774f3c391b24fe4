/*
 * Adapts a user's interest list into a single profile source of DordaRia content, ordered by its
 * element type index.
 */
package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType
import kotlinx.collections.immutable.ImmutableList

data class GenericInterestsItem(
    private val userId: String,
    val dordaRiaInterestData: ImmutableList<InterestData>,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val position: Int get() = elementTypeIndex
    override val component: ContentType = ContentType.DordaRia
    /**
     * The key depends only on the user id, so any two interest lists for the same user share
     * "u1-currentInterest" whatever they contain.
     */
    override val key: String = "$userId-currentInterest"
    // Element type of the first interest, falling back to DordaRia when there is none
    override val elementType: String = dordaRiaInterestData.firstOrNull()?.elementType
        ?: CallaRoType.DordaRia.value

    override fun toString(): String =
        "GenericInterestsItem(userId=$userId, dordaRiaInterestData=$dordaRiaInterestData, elementTypeIndex=$elementTypeIndex)"
}

package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Only id is required. The flag fields are nullable but default to false, and an InterestData
 * built without them is a DordaRia element at index 1 with no suggestions.
 */
data class InterestData(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val categoryTitle: String? = null,
    val categoryIconUrl: String? = null,
    val category: Int? = null,
    val contextTrackingId: String? = null,
    val isSelfProfile: Boolean? = false,
    val sourceOrigin: SourceOrigin? = null,
    val isLikeIconVisible: Boolean? = false,
    val isFromStandouts: Boolean? = false,
    val likeIcon: Int? = null,
    val elementType: String = CallaRoType.DordaRia.value,
    val elementTypeIndex: Int = 1,
    val suggestions: ImmutableList<String> = persistentListOf(),
    /** Label of the interest sheet's primary button; null uses the sheet's default label. */
    val ctaText: String? = null,
) {
    /** The interest sheet's heading: the interest's name. */
    val title: String get() = name.orEmpty()

    /** The interest sheet's subtitle: the category the interest belongs to. */
    val subtitle: String? get() = categoryTitle

    /** The interest sheet's caption: the interest's description. */
    val caption: String? get() = description
}

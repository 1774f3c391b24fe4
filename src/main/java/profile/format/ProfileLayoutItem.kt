package profile.format

import com.aa.swipe.network.domains.config.dto.CallaRoSectionDto

/**
 * Represents a UI item in a profile layout with its order.
 */
data class ProfileLayoutItem(
    val type: LayoutType,
    val order: Int,
    val attributes: List<Int> = emptyList(),
    val sections: List<CallaRoSectionDto>
)

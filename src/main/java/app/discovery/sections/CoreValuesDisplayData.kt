package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * Data class to hold information for the core values section.
 */
data class CoreValuesDisplayData(
    val values: List<CoreValueDisplayItem> = emptyList(),
    val explanationText: String? = null,
    // Specifies the section type
    val elementType: String = CallaRoType.CoreValues.value,
)

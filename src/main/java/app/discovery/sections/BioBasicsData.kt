package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * Data class to hold information for the bio basics section.
 */
data class BioBasicsData(
    // List of attributes to be displayed in the biography basics section
    val attributes: List<AttributeData>,
    // Specifies the section type
    val elementType: String = CallaRoType.BioWithProfileAttributes.value,
)

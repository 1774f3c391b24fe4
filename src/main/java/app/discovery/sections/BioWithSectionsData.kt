package app.discovery.sections

import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * Data class to hold information for the bio with sections section.
 */
data class BioWithSectionsData(
    // List of attributes to be displayed horizontally in the biography basics section
    val horizontalAttributes: List<AttributeData>,
    // List of attributes to be displayed vertically in the biography basics section
    val verticalAttributes: List<AttributeData>,
    // Specifies the section type
    val elementType: String = CallaRoType.BioWithSections.value,
)

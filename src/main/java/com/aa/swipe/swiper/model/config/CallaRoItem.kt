/*
 * Holds one config item decoded with kotlinx.serialization, renaming the API's "name" to the typed
 * type field and "suppressedAttributes" to excludeAttributes, with custom serializers for the type
 * and each field entry.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.config.dto.CallaRoSectionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and type have no defaults, so input must supply both; order and layoutId stay mutable
 * and default to -1 when absent.
 */
@Serializable
data class CallaRoItem(
    var order: Int = -1,
    var layoutId: Int = -1,
    val id: Int,
    // the @SerialName allows us to have a different field name than the API
    @SerialName("name") @Serializable(with = CallaRoTypeSerializer::class) val type: CallaRoType,
    val title: String? = null,
    val fields: List<@Serializable(with = SwiperFieldTypeSerializer::class) SwiperFieldType> = emptyList(),
    val attributes: List<Int> = emptyList(),
    @SerialName("suppressedAttributes") val excludeAttributes: List<Int> = emptyList(),
    val sections: List<CallaRoSectionDto> = emptyList(),
)

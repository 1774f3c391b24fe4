package com.aa.swipe.network.domains.config.dto

import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.swiper.model.config.CallaRoTypeSerializer
import com.aa.swipe.swiper.model.config.SwiperFieldType
import com.aa.swipe.swiper.model.config.SwiperFieldTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A configuration item of the swiper config.
 *
 * @property order Position of the item, `-1` when not given.
 * @property id Identifier of the configuration item.
 * @property type Type of the configuration item, serialized as `"name"`.
 * @property title Optional title.
 * @property fields Optional list of field types that belong to this item.
 * @property attributes List of attribute IDs relevant to this configuration.
 * @property excludeAttributes List of attribute IDs to be suppressed or excluded
 *                             (serialized as `"suppressedAttributes"`).
 * @property sections List of nested sections within this configuration, if applicable.
 */
@Serializable
data class CallaRoItemDto(
    var order : Int = -1,
    val id: Int,
    @SerialName("name")
    @Serializable(with = CallaRoTypeSerializer::class)
    val type: CallaRoType,
    val title: String? = null,
    val fields: List<@Serializable(with = SwiperFieldTypeSerializer::class) SwiperFieldType>? = null,
    val attributes: List<Int>? = null,
    @SerialName("suppressedAttributes")
    val excludeAttributes: List<Int>? = null,
    val sections: List<CallaRoSectionDto>? = null,
) {
    /**
     * Declared empty so extension functions can be defined on CallaRoItemDto.Companion and
     * called on the class name. The serialization plugin also places the generated serializer() in
     * this companion, so CallaRoItemDto.serializer() keeps working alongside any such
     * extensions.
     */
    companion object
}

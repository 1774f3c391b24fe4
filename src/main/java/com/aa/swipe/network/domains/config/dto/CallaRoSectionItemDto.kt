/*
 * Describes one serializable config section item that can nest further items in its parent and
 * child lists, forming a tree; type and icon are encoded by their own custom serializers.
 */
package com.aa.swipe.network.domains.config.dto

import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon
import com.aa.swipe.swiper.model.config.CallaRoSectionItemIconSerializer
import com.aa.swipe.swiper.model.config.CallaRoSectionItemType
import com.aa.swipe.swiper.model.config.CallaRoSectionItemTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Only type and value must be present when decoding; icon, parent and child default to null and
 * hasTitle to false.
 */
@Serializable
data class CallaRoSectionItemDto(
    @Serializable(with = CallaRoSectionItemTypeSerializer::class)
    val type: CallaRoSectionItemType,
    val value: Int,
    @Serializable(with = CallaRoSectionItemIconSerializer::class)
    val icon: CallaRoSectionItemIcon? = null,
    val hasTitle: Boolean = false,
    val parent: List<CallaRoSectionItemDto>? = null,
    val child: List<CallaRoSectionItemDto>? = null
) {

    companion object {
    }
}

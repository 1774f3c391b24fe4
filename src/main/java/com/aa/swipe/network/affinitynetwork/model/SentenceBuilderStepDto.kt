/*
 * Serializable step record whose fields all default to null, so input lacking any key still
 * decodes.
 */
package com.aa.swipe.network.affinitynetwork.model

import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon
import com.aa.swipe.swiper.model.config.CallaRoSectionItemIconSerializer
import kotlinx.serialization.Serializable

/**
 * The icon field is read and written by its own custom serializer, not the default one.
 */
@Serializable
data class SentenceBuilderStepDto(
    val profileAttributeId: Int? = null,
    val displayText: String? = null,
    val hint: String? = null,
    @Serializable(with = CallaRoSectionItemIconSerializer::class)
    val icon: CallaRoSectionItemIcon? = null,
)

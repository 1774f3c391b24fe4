/*
 * Serializable layout record: a layout id plus its items, read from the JSON key config.
 */
package com.aa.swipe.network.domains.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallaRoDto(

    val layoutId: Int,
    @SerialName("config")
    val configItems: List<CallaRoItemDto>

)
{
    public companion object
}

/*
 * Decodes the configuration settings response, renaming the urlSettings and profileLayout JSON
 * keys.
 */
package com.aa.swipe.network.domains.config.dto

import com.aa.swipe.network.domains.config.model.DynamicUrls
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationSettingsResultDto(

    @SerialName("urlSettings")
    val dynamicUrls: DynamicUrls? = null,

    @SerialName("profileLayout")
    val callaRo: CallaRoDto?,

    val profileLayouts: List<CallaRoDto>,

    val interstitialCardIndexes: List<Int>? = null

)
{
    public companion object
}

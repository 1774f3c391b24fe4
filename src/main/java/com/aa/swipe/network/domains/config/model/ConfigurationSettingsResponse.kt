/*
 * Describes a configuration payload for kotlinx.serialization, holding URL settings read from the
 * "urlSettings" key, profile layouts and interstitial card indexes.
 */
package com.aa.swipe.network.domains.config.model

import com.aa.swipe.swiper.model.config.CallaRo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * profileLayouts is the only property without a default value.
 */
@Serializable
data class ConfigurationSettingsResponse(
    @SerialName("urlSettings")
    val dynamicUrls: DynamicUrls? = null,
    val profileLayout: CallaRo? = null,
    val profileLayouts: List<CallaRo>?,

    val interstitialCardIndexes: List<Int>? = null,
) {
    /**
     * An empty companion lets extension functions be declared on
     * ConfigurationSettingsResponse.Companion.
     */
    companion object
}

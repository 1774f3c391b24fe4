package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A configuration for the application.
 *
 * @param ttl The time-to-live of the configuration.
 */
@Serializable
public data class ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponse @JvmOverloads constructor(
    @SerialName("ttl") public val ttl: Int,
    @SerialName("urlSettings") public val urlSettings:
        ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponseDynamicUrlSettings? =
            null,
    @SerialName("interstitialCardIndexes") public val interstitialCardIndexes: List<Int>? = null,
    @SerialName("portalReactionOptions")
    public val portalReactionOptions:
        List<ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponsePortalReactionOptionSettings>? =
            null,
    @SerialName("profileLayouts")
    public val profileLayouts:
        List<ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponseProfileLayoutSettings>? =
            null,
)

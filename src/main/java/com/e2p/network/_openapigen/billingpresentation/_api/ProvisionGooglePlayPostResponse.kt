/*
 * Decodes a reply whose only key, addedFeatures, is required and holds a list of
 * ProvisionedFeatureWithEnabled entries.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ProvisionGooglePlayPostResponse @JvmOverloads constructor(

    @SerialName("addedFeatures")
    val addedFeatures : List<ProvisionedFeatureWithEnabled>

)

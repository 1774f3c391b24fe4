/*
 * Request body with a required userId and an optional originFeature, null by default.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.evvetra._enum.FeatureOrigin
import kotlinx.serialization.Serializable

@Serializable
data class UserLikesRequest @JvmOverloads constructor(
    val userId: String,
    val originFeature: FeatureOrigin? = null,
)

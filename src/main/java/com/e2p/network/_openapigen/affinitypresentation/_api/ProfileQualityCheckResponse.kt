/*
 * Serializable response wrapping an optional profile completion value, defaulting to null when the
 * field is absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileQualityCheckResponse (

    val profileCompletion: ProfileCompletion? = null

)

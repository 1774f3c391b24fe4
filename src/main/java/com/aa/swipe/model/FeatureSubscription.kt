/*
 * Serializable active flag and type pair, where missing JSON fields take their declared defaults.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureSubscription(
    val active: Boolean = false,
    val type: String = ""
) : BaseModel()

/*
 * Serializable result holding a type code, a meetsCriteria flag and optional nested details;
 * absent fields become 0, false or null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class DramerenCriteriaResponse(
    val type: Int = 0,
    val meetsCriteria: Boolean = false,
    val details: DramerenCriteriaDetails? = null,
    val selfieVerificationDetails: SelfieVerificationDetails? = null,
)

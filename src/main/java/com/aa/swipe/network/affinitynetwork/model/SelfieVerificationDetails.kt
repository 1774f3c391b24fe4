/*
 * Serializable selfie verification state; missing fields decode as null codes and as false
 * reverification eligibility.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationDetails(
    val status: Int? = null,
    val errorReason: Int? = null,
    val selfieReverificationEligible: Boolean = false
)

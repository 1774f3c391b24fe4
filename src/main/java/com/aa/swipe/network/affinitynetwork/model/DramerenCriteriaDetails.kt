/*
 * Serializable text fields; each one decodes to null when missing from the input.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class DramerenCriteriaDetails(
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
)

/*
 * Holds a certification list with paging counts and age-verification fields; only maxResults may
 * be missing from the input and then becomes null.
 */
package com.aa.swipe.network.domains.profile.dto

import com.aa.swipe.network.domains.profile.model.Certification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCertificationsResponse(
    val maxResults: Int? = null,
    val totalItems: Int,
    val isAgeVerified: Boolean,
    @SerialName("items")
    val certifications: List<Certification>,
    val ageCertificationStatus: Int,
)

/*
 * Data holder that kotlinx.serialization maps to and from a JSON object carrying user
 * certification items, an item count, an age-verified flag and an optional age certification
 * status.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AgeCertificationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem @JvmOverloads constructor(

    @SerialName(value = "maxResults")
    val maxResults: kotlin.Int? = null,
    @SerialName(value = "totalItems")
    val totalItems: kotlin.Int,
    @SerialName(value = "isAgeVerified")
    val isAgeVerified: kotlin.Boolean,
    @SerialName(value = "items")
    val items: kotlin.collections.List<UserCertificationsGetResponseItem>? = null,
    @SerialName(value = "ageCertificationStatus")
    val ageCertificationStatus: AgeCertificationStatus? = null
)

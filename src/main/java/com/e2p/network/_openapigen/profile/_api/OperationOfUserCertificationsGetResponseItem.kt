package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.OperationType
import kotlinx.serialization.Serializable

/**
 * No generated file held this model; it takes the JSON-patch operation form of
 * OperationOfSelfProfilesGetResponse in this package.
 */
@Serializable
data class OperationOfUserCertificationsGetResponseItem @JvmOverloads constructor(
    val op: OperationType? = null,
    val value: String? = null,
    val path: String? = null,
    val displayString: String? = null,
    val from: String? = null
)

package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.OperationType
import kotlinx.serialization.Serializable

/**
 * No generated file held this model; it takes the JSON-patch operation form of the other
 * OperationOf models in this package. Every field defaults to null.
 */
@Serializable
data class OperationOfUsersPatchRequest(
    val operationType: OperationType? = null,
    val value: String? = null,
    val path: String? = null,
    val op: String? = null,
    val from: String? = null
)

/*
 * Serializable record of one operation; every field defaults to null, so keys absent from decoded
 * input stay null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.OperationType
import kotlinx.serialization.Serializable

@Serializable
data class OperationOfUserSettingsGetResponse(
    val operationType: OperationType? = null,
    val value: String? = null,
    val path: String? = null,
    val op: String? = null,
    val from: String? = null
)

/*
 * Describes one change in JSON-patch form (op, path, value, from) plus a displayString; every
 * field is optional on decode.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.OperationType
import kotlinx.serialization.Serializable

/**
 * op is read by entry name, Replace or Remove; with default Json settings any other name makes
 * decoding fail.
 */
@Serializable
data class OperationOfSelfProfilesGetResponse @JvmOverloads constructor(
    val op: OperationType? = null,
    val value: String? = null,
    val path: String? = null,
    val displayString: String? = null,
    val from: String? = null
)

/*
 * Holds one entry of a patch's operation list, read and written through kotlinx.serialization.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.OperationType
import kotlinx.serialization.Serializable

/**
 * Only `value` has no default, so decoding fails without it; the other fields become null when
 * absent.
 */
@Serializable
public data class OperationOfPaymentMethodsGetResponseItem @JvmOverloads constructor(
    public val operationType: OperationType? = null,
    public val `value`: String,
    public val path: String? = null,
    public val op: String? = null,
    public val from: String? = null,
)

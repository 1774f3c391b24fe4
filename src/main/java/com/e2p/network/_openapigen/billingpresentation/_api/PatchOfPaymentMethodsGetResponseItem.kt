/*
 * Pairs a list of operation items with a case transform type as one serializable patch.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.CaseTransformType
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object still decodes.
 */
@Serializable
public data class PatchOfPaymentMethodsGetResponseItem @JvmOverloads constructor(
    public val operations: List<OperationOfPaymentMethodsGetResponseItem>? = null,
    public val caseTransformType: CaseTransformType? = null,
)

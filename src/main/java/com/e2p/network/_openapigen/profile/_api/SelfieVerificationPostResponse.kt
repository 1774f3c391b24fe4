/*
 * Holds a selfie verification result. Both booleans have no default, so decoding fails if either
 * is missing, while scanResultsBlob may be absent.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationPostResponse @JvmOverloads constructor (

    val passedLiveness: kotlin.Boolean,

    val photoMatched: kotlin.Boolean,

    val scanResultsBlob: kotlin.String? = null,

)

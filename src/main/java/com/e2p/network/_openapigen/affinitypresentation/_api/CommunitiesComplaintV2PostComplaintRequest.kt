/*
 * Serializable complaint payload with a required user id plus an optional reason and free text.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ComplaintReason
import kotlinx.serialization.Serializable

/**
 * Null defaults let callers, Java included via JvmOverloads, omit reason or text.
 */
@Serializable
data class CommunitiesComplaintV2PostComplaintRequest @JvmOverloads constructor(
    val userId: String,
    val concernTypeId: ComplaintReason? = null,
    val complaintText: String? = null,
)

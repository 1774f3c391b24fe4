/*
 * Serializable record of one user's eligibility flag and trusted contact count.
 */
package com.e2p.network._openapigen.datecheckin._api

import kotlinx.serialization.Serializable

@Serializable
public data class DateCheckinSummaryGetResponseItem(
    public val userId: String,
    public val isEligible: Boolean,
    public val trustedContactCount: Int,
)

/*
 * Body for filing a complaint against a member; only userId is required, and every other field
 * defaults to null so callers may omit it.
 */
package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.support._enum.ComplaintReason
import com.e2p.network._openapigen.support._enum.MediaType
import kotlinx.serialization.Serializable

@Serializable
data class MemberComplaintsPostRequest @JvmOverloads constructor(
    val userId: String,
    val reasonId: ComplaintReason? = null,
    val complaintText: String? = null,
    val mediaType: MediaType? = null,
    val mediaId: String? = null
)

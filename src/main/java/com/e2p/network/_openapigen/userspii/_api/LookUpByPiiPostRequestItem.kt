/*
 * One serializable lookup entry pairing a site code with a raw PII value; piiFieldType defaults to
 * null, so Java callers may omit it.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.userspii._enum.PIIFieldType

@kotlinx.serialization.Serializable
data class LookUpByPiiPostRequestItem @JvmOverloads constructor(
    val siteCode: Int,
    val piiFieldType: PIIFieldType? = null,
    val rawPiiValue: String,
)

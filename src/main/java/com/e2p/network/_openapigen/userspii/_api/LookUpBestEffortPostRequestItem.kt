/*
 * Serializable lookup item that pairs a required site code and raw PII value with an optional
 * field type, which defaults to null.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.userspii._enum.PIIFieldType
import kotlinx.serialization.Serializable

@Serializable
internal data class LookUpBestEffortPostRequestItem @JvmOverloads constructor(
  val siteCode: Int,
  val piiFieldType: PIIFieldType? = null,
  val rawPiiValue: String
)

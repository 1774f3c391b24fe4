/*
 * Holds one item of a PII audit response as a kotlinx.serialization type, mapping each JSON key to
 * a property of the same name.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.userspii._enum.DmlOperation
import com.e2p.network._openapigen.userspii._enum.PIIFieldType
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PiiAuditGetResponseItem @JvmOverloads constructor(
  @SerialName(value = "userId")
  public val userId: Int,
  @SerialName(value = "siteCode")
  public val siteCode: Long,
  @SerialName(value = "piiType")
  public val piiType: PIIFieldType? = null,
  @SerialName(value = "saltedHashedValue")
  public val saltedHashedValue: String? = null,
  @SerialName(value = "saltedHashedValue2")
  public val saltedHashedValue2: String? = null,
  @SerialName(value = "dmlOperation")
  public val dmlOperation: DmlOperation? = null,
  @Serializable(with = InstantSerializer::class)
  @SerialName(value = "changeDate")
  public val changeDate: Instant? = null,
)

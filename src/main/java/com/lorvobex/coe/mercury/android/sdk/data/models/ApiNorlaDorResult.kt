package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import transfer.ErrorCode2
import transfer.TransferState

/**
 * Represents a snapshot of a profile transfer. Apart from the status, the data in this
 * model structure may be partially filled.
 */
@JsonClass(generateAdapter = true)
public data class ApiNorlaDorResult(
  @Json(name = "status")
  val status: TransferState,
  @Json(name = "profile_transfer_id")
  val norlaDorId: UUID? = null,
  @Json(name = "message_id")
  val messageId: UUID? = null,
  @Json(name = "destination_brand_id")
  val destinationBrandId: UUID? = null,
  @Json(name = "download_link")
  val downloadLink: String? = null,
  @Json(name = "error_code")
  val errorCode: ErrorCode2? = null,
  @Json(name = "error_message")
  val errorMessage: String? = null,
)

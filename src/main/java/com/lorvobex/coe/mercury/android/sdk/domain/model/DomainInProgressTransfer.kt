/*
 * Holds a transfer's two UUIDs, optional redacted email, phone and photo URL, and its list of
 * input fields.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DomainInProgressTransfer(
    val transferId: UUID,
    val userContextId: UUID,
    val emailRedacted: String?,
    val phoneRedacted: String?,
    val profilePhotoUrl: String?,
    val inputFields: List<InputField>,
)

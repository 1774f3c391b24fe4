package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.userspii._enum.PIIFieldType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only userId is required when decoding. Every other field defaults to null, so a payload carrying
 * just userId still parses. updateDate is read and written through InstantSerializer.
 */
@Serializable
data class UsersPiiQueueItem(
    /** User the PII record belongs to (required). */
	val userId: Int,
    /** Type of the PII field being stored. */
	val piiFieldType: PIIFieldType? = null,
    /** The PII field value. */
	val piiFieldValue: String? = null,
    /** Encrypted value of the PII field. */
	val encryptedValue: String? = null,
    /** Version identifier of the encryption key that was used. */
	val encryptedKeyVersion: String? = null,
    /** Lock GUID of the record. */
	val lockGUID: String? = null,
    /** Additional metadata. */
	val metadata: String? = null,
    /** Timestamp of the last update to this record. */
	@Serializable(with = InstantSerializer::class) val updateDate: Instant? = null,
)

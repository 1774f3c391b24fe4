/*
 * Serializable record of one PII lookup match: it requires userId and siteCode, while fieldType,
 * rawPiiValue and both timestamps are optional and default to null.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.userspii._enum.PIIFieldType
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Both dates are serialized with InstantSerializer instead of the default Instant handling.
 */
@Serializable
data class LookUpByPiiResponseItem @JvmOverloads constructor(
	val userId: Int,
	val siteCode: Int,
	val fieldType: PIIFieldType? = null,
	val rawPiiValue: String? = null,
	@Serializable(with = InstantSerializer::class)
	val createDate: Instant? = null,
	@Serializable(with = InstantSerializer::class)
	val updateDate: Instant? = null
)

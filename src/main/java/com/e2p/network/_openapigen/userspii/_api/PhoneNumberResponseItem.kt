/*
 * Holds a phone number, its country code and a badge-visibility instant, each nullable and
 * defaulting to null, as a kotlinx-serializable value.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * JvmOverloads gives Java callers constructors that omit trailing defaulted fields, and the
 * instant field goes through InstantSerializer for both encoding and decoding.
 */
@Serializable
data class PhoneNumberResponseItem @JvmOverloads constructor(
// nullable. phoneNumber
  val phoneNumber: String? = null,
// nullable. phoneCountryCode
  val phoneCountryCode: String? = null,
// nullable. badgeVisibleAfterDate
  @Serializable(with = InstantSerializer::class)
  val badgeVisibleAfterDate: Instant? = null,
)

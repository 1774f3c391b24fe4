/*
 * Carries a contact identity and birth date as a serializable request body, and every field may be
 * left null.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Only birthDate gets an explicit serializer, InstantSerializer, to encode the Instant.
 */
@Serializable
data class UsersValidateAgePostRequest @JvmOverloads constructor(
    val countryCode: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    @Serializable(with = InstantSerializer::class)
    val birthDate: Instant? = null,
)

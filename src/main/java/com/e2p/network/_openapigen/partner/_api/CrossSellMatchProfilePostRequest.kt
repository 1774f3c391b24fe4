package com.e2p.network._openapigen.partner._api

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Cross sell request to create a match profile
 *
 * @param firstName First name of the user
 * @param email User's email address
 * @param password Password that the user has set
 * @param birthDate Birth date of the user
 * @param selfAttributes User attributes
 * @param selfEssays Essay parts of the user's profile
 */
@Serializable
data class CrossSellMatchProfilePostRequest @JvmOverloads constructor(
    val firstName: kotlin.String? = null,
    val email: kotlin.String? = null,
    val password: kotlin.String? = null,
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val birthDate: Instant? = null,
    val phone: kotlin.String? = null,
    val location: com.e2p.network._openapigen.partner._api.Coordinates? = null,
    val photos: kotlin.collections.List<com.e2p.network._openapigen.partner._api.Photo>? = null,
    val selfProfile: com.e2p.network._openapigen.partner._api.MatchSelfProfile? = null,
    val selfAttributes: kotlin.collections.List<com.e2p.network._openapigen.partner._api.SelfAttributes>? = null,
    val selfEssays: kotlin.collections.List<com.e2p.network._openapigen.partner._api.SelfEssays>? = null,
    val seekProfile: com.e2p.network._openapigen.partner._api.MatchSeekProfile? = null,
    val metadata: com.e2p.network._openapigen.partner._api.Metadata? = null
) {
}

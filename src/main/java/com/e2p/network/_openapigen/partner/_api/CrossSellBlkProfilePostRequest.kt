/*
 * Holds the JSON body of a cross-sell profile post for kotlinx.serialization, with each field
 * nullable and defaulting to null so a caller fills only the parts it sends. Nested values such as
 * coordinates, photos and profile sections use their own serializable types.
 */
package com.e2p.network._openapigen.partner._api

/**
 * Each SerialName repeats its property name, so the JSON keys match the property names. birthDate
 * is encoded through InstantSerializer, not the default. Whether null fields are written depends
 * on the Json instance's encodeDefaults and explicitNulls settings.
 */
@kotlinx.serialization.Serializable
data class CrossSellBlkProfilePostRequest @OptIn(kotlin.time.ExperimentalTime::class) @JvmOverloads constructor(
    @kotlinx.serialization.SerialName("firstName")
    val firstName: kotlin.String? = null,
    @kotlinx.serialization.SerialName("email")
    val email: kotlin.String? = null,
    @kotlinx.serialization.SerialName("birthDate")
    @kotlinx.serialization.Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
    val birthDate: kotlin.time.Instant? = null,
    @kotlinx.serialization.SerialName("phoneNumber")
    val phoneNumber: kotlin.String? = null,
    @kotlinx.serialization.SerialName("coordinates")
    val coordinates: Coordinates? = null,
    @kotlinx.serialization.SerialName("photos")
    val photos: kotlin.collections.List<Photo>? = null,
    @kotlinx.serialization.SerialName("selfProfile")
    val selfProfile: BlkSelfProfile? = null,
    @kotlinx.serialization.SerialName("selfAttributes")
    val selfAttributes: kotlin.collections.List<SelfAttributes>? = null,
    @kotlinx.serialization.SerialName("selfEssays")
    val selfEssays: kotlin.collections.List<SelfEssays>? = null,
    @kotlinx.serialization.SerialName("seekProfile")
    val seekProfile: BlkSeekProfile? = null,
    @kotlinx.serialization.SerialName("metadata")
    val metadata: Metadata? = null
)

package com.e2p.network._openapigen.support._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.interactions.model.MediaType.
 */
@Serializable(with = MediaType.Serializer::class)
enum class MediaType(override val value: Int) : IntEnum {
    None(0),
    Photo(1),
    Bio(2),
    Prompt(6),
    DordaRia(7),
    FutureVision(13);

    object Serializer : KSerializer<MediaType?> by IntEnumSerializer.serializer<MediaType>()
}

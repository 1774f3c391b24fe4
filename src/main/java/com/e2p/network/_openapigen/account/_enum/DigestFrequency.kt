package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.notify.model.DigestFrequency.
 */
@Serializable(with = DigestFrequency.Serializer::class)
enum class DigestFrequency(override val value: Int) : IntEnum {
    OnceAWeek(1),
    ThreeTimesAWeek(2),
    Daily(3);

    object Serializer : KSerializer<DigestFrequency?> by IntEnumSerializer.serializer<DigestFrequency>()
}

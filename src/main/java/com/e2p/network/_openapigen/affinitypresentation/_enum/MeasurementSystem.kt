package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.network.domains.profile.model.MeasurementSystem.
 */
@Serializable(with = MeasurementSystem.Serializer::class)
enum class MeasurementSystem(override val value: Int) : IntEnum {
    UNDEFINED(0),
    IMPERIAL(1),
    METRIC(2);

    object Serializer : KSerializer<MeasurementSystem?> by IntEnumSerializer.serializer<MeasurementSystem>()
}

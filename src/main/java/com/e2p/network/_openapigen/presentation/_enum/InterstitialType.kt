package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Travels as its int value. No generated file held this enum: the entries and their numbers
 * are those of the app's mirror of it, com.aa.swipe.interstitial.InterstitialType.
 */
@Serializable(with = InterstitialType.Serializer::class)
enum class InterstitialType(override val value: Int) : IntEnum {
    PEAK_TIME(0),
    BOOST_END(1);

    object Serializer : KSerializer<InterstitialType?> by IntEnumSerializer.serializer<InterstitialType>()
}

/*
 * Maps each metadata kind to a fixed integer code and routes serialization through
 * MetadataTypeIntSerializer, so the code, not the entry name, is what gets encoded.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MetadataType.Serializer::class)
enum class MetadataType(override val value: Int): IntEnum {
    Unknown(0),
    RateCard(1),
    Tagline(2),
    DiscountInterstitial(3),
    Interstitial(4);


    object Serializer : KSerializer<MetadataType?> by MetadataTypeIntSerializer()


}

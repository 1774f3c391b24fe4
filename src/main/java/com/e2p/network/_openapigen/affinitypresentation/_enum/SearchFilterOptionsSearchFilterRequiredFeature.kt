/*
 * Names the features a search filter option can require, as an enum of two entries valued 1 and 2.
 * Their serialization goes through the nested Serializer to the matching IntSerializer.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SearchFilterOptionsSearchFilterRequiredFeature.Serializer::class)
enum class SearchFilterOptionsSearchFilterRequiredFeature(override val value: Int) : IntEnum {
    /**
     * Numbering starts at 1 and there is no entry for 0, so a decoded 0 becomes null rather than a
     * default entry.
     */
    AdvancedFiltering(1),
    AdvancedSeekCriteria(2);

    internal object Serializer: KSerializer<SearchFilterOptionsSearchFilterRequiredFeature?> {
        private val delegate = SearchFilterOptionsSearchFilterRequiredFeatureIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): SearchFilterOptionsSearchFilterRequiredFeature? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: SearchFilterOptionsSearchFilterRequiredFeature?) {
            delegate.serialize(encoder, value)
        }
    }
}

/*
 * Lists the filters a stack search can apply as an enum valued 0 through 13, with None at 0. Each
 * entry is serialized as its Int through the nested Serializer, which delegates to
 * StackSearchFilterIntSerializer.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = StackSearchFilter.Serializer::class)
enum class StackSearchFilter(override val value: Int) : IntEnum {
    /**
     * None holds 0, so a zero in a payload decodes to None; only numbers outside 0 to 13 come back
     * as null.
     */
    None(0),
    NewMemberFilter(1),
    RecentlyActiveFilter(2),
    SubscriberFilter(3),
    RootsFilter(4),
    DenominationFilter(5),
    IntentFilter(6),
    AgeFilter(7),
    HeightFilter(8),
    FlavorFilter(9),
    IxriLinFilter(10),
    CoreValuesFilter(11),
    ReligionFilter(12),
    EducationFilter(13);

    internal object Serializer: KSerializer<StackSearchFilter?> {
        /**
         * One delegate exists per object and is reused for every call.
         */
        private val delegate = StackSearchFilterIntSerializer()
        override val descriptor: SerialDescriptor get() = delegate.descriptor
        override fun deserialize(decoder: Decoder): StackSearchFilter? {
            return delegate.deserialize(decoder)
        }
        override fun serialize(encoder: Encoder, value: StackSearchFilter?) {
            delegate.serialize(encoder, value)
        }
    }
}

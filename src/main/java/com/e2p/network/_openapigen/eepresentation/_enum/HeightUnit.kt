/*
 * Declares a height unit enum with one constant whose wire form is an integer. Kotlinx
 * serialization is routed through a nested serializer that forwards every call to
 * HeightUnitIntSerializer and reuses that serializer's descriptor.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = HeightUnit.Serializer::class)
enum class HeightUnit(override val value: Int) : IntEnum {
  Inch(0);
  object Serializer: KSerializer<HeightUnit?> {
    private val delegate = HeightUnitIntSerializer()
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun serialize(encoder: Encoder, value: HeightUnit?) {
      // A null unit writes nothing, and Inch is encoded as 0.
      value?.let { delegate.serialize(encoder, value) }
    }

    override fun deserialize(decoder: Decoder): HeightUnit? {
      return delegate.deserialize(decoder)
    }
  }
}

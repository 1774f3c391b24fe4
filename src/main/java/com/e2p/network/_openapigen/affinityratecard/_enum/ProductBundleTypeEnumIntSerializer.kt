/*
 * Reads and writes ProductBundleTypeEnum as a bare Int: serialize emits the entry's code, and
 * deserialize maps a code back to the entry that carries it.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProductBundleTypeEnumIntSerializer : KSerializer<ProductBundleTypeEnum?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        ProductBundleTypeEnum::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: ProductBundleTypeEnum?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): ProductBundleTypeEnum? {
        val code = decoder.decodeInt()
        // Gaps in the code list also decode to null: 17 and 18 match no entry, while 19 returns
        // PofPlus.
        return ProductBundleTypeEnum.entries.firstOrNull { it.value == code }

    }

}

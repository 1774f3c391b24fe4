/*
 * Lists row-change operations by stable integer codes and sends them as bare integers through the
 * delegated serializer.
 */
package com.e2p.network._openapigen.userspii._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DmlOperation.Serializer::class)
enum class DmlOperation(override val value: Int) : IntEnum {
    /**
     * Code 0 maps to Unknown, but any unlisted code decodes to null, not Unknown.
     */
    Unknown(0),
    Insert(1),
    Update(2),
    Delete(3);

    object Serializer : KSerializer<DmlOperation?> by DmlOperationIntSerializer()
}

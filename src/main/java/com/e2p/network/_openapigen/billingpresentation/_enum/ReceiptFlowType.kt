/*
 * Gives each receipt flow an integer code from 0 to 3. The @Serializable annotation sends
 * serialization of this type through the nested Serializer object, which hands each call to
 * ReceiptFlowTypeIntSerializer, so the enum is written as a bare integer.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ReceiptFlowType.Serializer::class)
enum class ReceiptFlowType(override val value: Int) : IntEnum {

    /**
     * Undefined holds code 0. Codes must stay distinct, because decoding returns the first
     * constant with a matching code.
     */
    Undefined(0),
    PurchaseFlow(1),
    RestorePurchaseFlow(2),
    PurchaseQueueFlow(3);

    object Serializer : KSerializer<ReceiptFlowType?> {

        /**
         * Built once with the singleton object and reused for every call.
         */
        private val delegate = ReceiptFlowTypeIntSerializer()

        override fun deserialize(decoder: Decoder): ReceiptFlowType? {
            return delegate.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: ReceiptFlowType?) {
            return delegate.serialize(encoder, value)
        }
    }
}

/*
 * Moshi adapter that pairs each PurchaseOrderRequest property with its JSON key: vendorProductId
 * with sku, transactionId with orderNumber, transactionToken with token, transactionTime with
 * orderTimeMillis, and so on. fromJson reads keys in any order into nullable locals. It then
 * constructs the request after the object closes, throwing for any of the four required values
 * that is absent or null. toJson writes all seven keys in one fixed order using the same adapters.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException

class PurchaseOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseOrderRequest>() {
    /**
     * A key's index in this list is its when branch in fromJson. The list must stay in step with
     * those branches and with the keys toJson writes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vendorProductId", "transactionId", "transactionToken",
            "transactionTime", "transactionAmount", "currencyCode",
            "rateCardImpressionId",
        )
    /**
     * Shared by the three required strings. The name argument is the property Moshi reports if
     * this lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "sku",
        )
    /**
     * Long::class.java is the primitive long type, matching the non-null orderTimeMillis.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java, emptySet(),
            "orderTimeMillis",
        )
    /**
     * javaObjectType selects the boxed Double, so the adapter can carry null amounts.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "amount",
        )
    /**
     * Serves both currency and impressionId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "currency",
        )

    @Suppress("MaxLineLength")
    override fun fromJson(reader: JsonReader): PurchaseOrderRequest {
        reader.beginObject()
        var sku: String? = null
        var orderNumber: String? = null
        var token: String? = null
        var orderTimeMillis: Long? = null
        var amount: Double? = null
        var currency: String? = null
        var impressionId: String? = null
        while (reader.hasNext()) {
            // Keys that are not listed give -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails here with unexpectedNull, naming
                // both sku and vendorProductId. A missing key fails only after the loop.
                0 ->
                    sku =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sku", "vendorProductId", reader,
                            )

                1 ->
                    orderNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "orderNumber", "transactionId", reader,
                            )

                2 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "token", "transactionToken", reader,
                            )

                3 ->
                    orderTimeMillis =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "orderTimeMillis", "transactionTime", reader,
                            )

                // Optional fields accept null and absence alike, and a repeated key keeps the last
                // value.
                4 -> amount = nullableDoubleAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> impressionId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so if both transactionId and
        // transactionToken are absent, the error reports orderNumber.
        return PurchaseOrderRequest(
            sku = sku ?: throw Util.missingProperty("sku", "vendorProductId", reader),
            orderNumber =
                orderNumber ?: throw Util.missingProperty(
                    "orderNumber", "transactionId", reader,
                ),
            token = token ?: throw Util.missingProperty("token", "transactionToken", reader),
            orderTimeMillis = orderTimeMillis ?: throw Util.missingProperty("orderTimeMillis", "transactionTime", reader),
            amount = amount,
            currency = currency,
            impressionId = impressionId,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseOrderRequest?,
    ) {
        // Null input is rejected here. Writing null for the whole request needs a nullSafe wrapper
        // around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vendorProductId")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("transactionToken")
        stringAdapter.toJson(writer, value_.token)
        writer.name("transactionTime")
        // orderTimeMillis is written as a number through the long adapter, matching how fromJson
        // reads transactionTime.
        longAdapter.toJson(writer, value_.orderTimeMillis)
        writer.name("transactionAmount")
        // Nullable fields are passed to the adapters as is. Whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("currencyCode")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("rateCardImpressionId")
        nullableStringAdapter.toJson(writer, value_.impressionId)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact length of GeneratedJsonAdapter(PurchaseOrderRequest): 21 + 20 + 1
        // characters.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PurchaseOrderRequest").append(
                ')',
            )
        }
    }
}

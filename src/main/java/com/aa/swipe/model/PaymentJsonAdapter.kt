/*
 * Converts a Payment to and from a JSON object with four keys using Moshi. fromJson reads the keys
 * in any order, matches each against the options table by index, passes each value to a per-type
 * adapter, and builds the Payment only after the object closes. toJson always writes all four keys
 * in one fixed order. accountHolderName may be null or absent, while the other three must be
 * present and non-null.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payment>() {
    /**
     * The position of each key here is the index selectName returns, so branches 0 to 3 in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accountHolderName",
            "accountNumberMasked",
            "expirationMonth",
            "expirationYear",
        )

    /**
     * Nullable so that an explicit JSON null for the holder name is stored as null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountHolderName",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountNumberMasked",
        )

    /**
     * Used for both expirationMonth and expirationYear, whatever its label says.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "expirationMonth",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Payment)"

    override fun fromJson(reader: JsonReader): Payment {
        // Locals start as null so that after the loop an absent key can be told apart from one
        // that was read; a repeated key simply overwrites the earlier value.
        var accountHolderName: String? = null
        var accountNumberMasked: String? = null
        var expirationMonth: Int? = null
        var expirationYear: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountHolderName = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit null here throws unexpectedNull, which differs from the
                    // missingProperty error thrown when the key is absent.
                    accountNumberMasked =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accountNumberMasked",
                                "accountNumberMasked",
                                reader,
                            )
                }

                2 -> {
                    expirationMonth =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "expirationMonth",
                                "expirationMonth",
                                reader,
                            )
                }

                3 -> {
                    expirationYear = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "expirationYear",
                            "expirationYear",
                            reader,
                        )
                }

                -1 -> {
                    // On an unknown key, selectName returns -1 without consuming the name, so both
                    // the name and its value must be skipped. For example, an extra "cvv" entry is
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only after endObject. For example,
        // {"accountNumberMasked":"x","expirationMonth":5} fails here with missingProperty for
        // expirationYear.
        return Payment(
            accountHolderName = accountHolderName,
            accountNumberMasked = accountNumberMasked ?: throw Util.missingProperty("accountNumberMasked", "accountNumberMasked", reader),
            expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth", "expirationMonth", reader),
            expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear", "expirationYear", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Payment?,
    ) {
        // A null Payment is rejected; callers who need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When the holder name is null, the null adapter writes a JSON null, and the writer's
        // serializeNulls setting decides whether the key appears.
        writer.name("accountHolderName")
        nullableStringAdapter.toJson(writer, value_.accountHolderName)
        writer.name("accountNumberMasked")
        stringAdapter.toJson(writer, value_.accountNumberMasked)
        writer.name("expirationMonth")
        intAdapter.toJson(writer, value_.expirationMonth)
        writer.name("expirationYear")
        intAdapter.toJson(writer, value_.expirationYear)
        writer.endObject()
    }
}

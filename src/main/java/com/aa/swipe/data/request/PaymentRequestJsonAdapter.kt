/*
 * Converts PaymentRequest objects to and from JSON through Moshi. fromJson walks the object's keys
 * once and matches each one against the options table by index. It stores the values in locals,
 * then builds the PaymentRequest once the object closes, failing if any required value never
 * arrived. toJson writes all ten keys in one fixed order, so its output reads back through
 * fromJson. The options table, the when branches in fromJson and the key names in toJson must all
 * list the same ten keys. The Kotlin properties use snake_case names, while the JSON keys end in
 * Encrypted.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * Applies to the whole class, covering the literal branch indices and the string capacity below.
 */
@Suppress("MagicNumber")
class PaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequest>() {
    /**
     * Key table for selectName. A key's position here is its branch number in fromJson's when, so
     * inserting or reordering keys without renumbering the branches sends values to the wrong
     * locals.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "transactionAmount",
            "vendorProductId",
            "rateCardImpressionId",
            "attemptOneClickPurchaseEncrypted",
            "cardHolderNameEncrypted",
            "creditCardNumberEncrypted",
            "cvnCodeEncrypted",
            "expirationMonthEncrypted",
            "expirationYearEncrypted",
            "zipPostalCodeEncrypted",
        )
    /**
     * Reads and writes transactionAmount. A null result from it is rejected in fromJson rather
     * than stored.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.java, emptySet(),
            "transactionAmount",
        )
    /**
     * One String adapter serves every required string property. The trailing name is the property
     * Moshi reports if this lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "vendorProductId",
        )
    /**
     * Used only for rateCardImpressionId, whose null is kept as is in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "rateCardImpressionId",
        )

    @Suppress("MaxLineLength")
    override fun fromJson(reader: JsonReader): PaymentRequest {
        // Consumes the opening brace, so input that is not a JSON object fails here before any
        // field is read.
        reader.beginObject()
        // Each local stays null until its key is seen, so null after the loop means the key was
        // absent. A repeated key simply overwrites the earlier value.
        var transactionAmount: Float? = null
        var vendorProductId: String? = null
        var rateCardImpressionId: String? = null
        var attemptOneClickPurchase: String? = null
        var cardHolderName: String? = null
        var creditCardNumber: String? = null
        var cvnCode: String? = null
        var expirationMonth: String? = null
        var expirationYear: String? = null
        var zipPostalCode: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unknown key together with its whole value, nested objects included,
                    // so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null transactionAmount fails at once with unexpectedNull, which
                // names the property and the reader's path. A missing key is handled later by
                // missingProperty.
                0 ->
                    transactionAmount =
                        floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionAmount", "transactionAmount", reader,
                        )
                1 ->
                    vendorProductId =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "vendorProductId", "vendorProductId", reader,
                        )
                // The only optional field here: a JSON null and a missing key both leave it null.
                2 -> rateCardImpressionId = nullableStringAdapter.fromJson(reader)
                // From here on, errors name the snake_case Kotlin property first and the Encrypted
                // JSON key second, e.g. attempt_one_click_purchase with
                // attemptOneClickPurchaseEncrypted.
                3 ->
                    attemptOneClickPurchase =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attempt_one_click_purchase",
                            "attemptOneClickPurchaseEncrypted", reader,
                        )
                4 ->
                    cardHolderName =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "card_holder_name", "cardHolderNameEncrypted",
                            reader,
                        )
                5 ->
                    creditCardNumber =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "credit_card_number", "creditCardNumberEncrypted",
                            reader,
                        )
                6 ->
                    cvnCode =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cvn_code", "cvnCodeEncrypted", reader,
                        )
                7 ->
                    expirationMonth =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "expiration_month", "expirationMonthEncrypted",
                            reader,
                        )
                8 ->
                    expirationYear =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "expiration_year", "expirationYearEncrypted",
                            reader,
                        )
                9 ->
                    zipPostalCode =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "zip_postal_code", "zipPostalCodeEncrypted",
                            reader,
                        )
            }
        }
        // Closing the object first means every key has been read, and only then can a still-null
        // required local be reported as missing.
        reader.endObject()
        // Required fields are checked in argument order, so with several keys absent the error
        // names the first one: transactionAmount before vendorProductId, for example.
        return PaymentRequest(
            transactionAmount = transactionAmount
                                ?: throw Util.missingProperty(
                                    "transactionAmount", "transactionAmount", reader,
                                ),
            vendorProductId = vendorProductId
                              ?: throw Util.missingProperty(
                                  "vendorProductId", "vendorProductId",
                                  reader,
                              ),
            rateCardImpressionId = rateCardImpressionId,
            attempt_one_click_purchase = attemptOneClickPurchase
                                      ?: throw Util.missingProperty(
                                          "attempt_one_click_purchase",
                                          "attemptOneClickPurchaseEncrypted",
                                          reader,
                                      ),
            card_holder_name = cardHolderName
                             ?: throw Util.missingProperty(
                                 "card_holder_name", "cardHolderNameEncrypted",
                                 reader,
                             ),
            credit_card_number = creditCardNumber
                               ?: throw Util.missingProperty(
                                   "credit_card_number",
                                   "creditCardNumberEncrypted", reader,
                               ),
            cvn_code = cvnCode
                      ?: throw Util.missingProperty(
                          "cvn_code", "cvnCodeEncrypted", reader,
                      ),
            expiration_month = expirationMonth
                              ?: throw Util.missingProperty(
                                  "expiration_month",
                                  "expirationMonthEncrypted", reader,
                              ),
            expiration_year = expirationYear
                             ?: throw Util.missingProperty(
                                 "expiration_year", "expirationYearEncrypted",
                                 reader,
                             ),
            zip_postal_code = zipPostalCode
                            ?: throw Util.missingProperty(
                                "zip_postal_code", "zipPostalCodeEncrypted",
                                reader,
                            ),
        )
    }

    /**
     * Hands all ten properties to their adapters. Whether a null rateCardImpressionId shows up as
     * a JSON null pair depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PaymentRequest?,
    ) {
        // Null is refused here so the code below can treat the value as non-null. A nullSafe
        // wrapper intercepts null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionAmount")
        floatAdapter.toJson(writer, value_.transactionAmount)
        writer.name("vendorProductId")
        stringAdapter.toJson(writer, value_.vendorProductId)
        writer.name("rateCardImpressionId")
        nullableStringAdapter.toJson(writer, value_.rateCardImpressionId)
        // Each snake_case property is written under the same Encrypted key that fromJson reads, so
        // the output parses back into the same values.
        writer.name("attemptOneClickPurchaseEncrypted")
        stringAdapter.toJson(writer, value_.attempt_one_click_purchase)
        writer.name("cardHolderNameEncrypted")
        stringAdapter.toJson(writer, value_.card_holder_name)
        writer.name("creditCardNumberEncrypted")
        stringAdapter.toJson(writer, value_.credit_card_number)
        writer.name("cvnCodeEncrypted")
        stringAdapter.toJson(writer, value_.cvn_code)
        writer.name("expirationMonthEncrypted")
        stringAdapter.toJson(writer, value_.expiration_month)
        writer.name("expirationYearEncrypted")
        stringAdapter.toJson(writer, value_.expiration_year)
        writer.name("zipPostalCodeEncrypted")
        stringAdapter.toJson(writer, value_.zip_postal_code)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(PaymentRequest): 21 + 14 + 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("PaymentRequest").append(')')
        }
    }
}

/*
 * Converts RateCard objects to and from JSON objects, handing each property to a Moshi adapter
 * obtained once in the constructor. fromJson collects values into local variables while reading
 * keys in any order. It then builds the RateCard through its primary constructor, or, when some
 * defaulted properties were absent, through a reflectively looked-up constructor that applies
 * Kotlin defaults. toJson writes all eleven properties in a fixed key order. The options list, the
 * when branches and the mask bits share one index order, so adding a property means updating all
 * of them together.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RateCardJsonAdapter(moshi: Moshi) : JsonAdapter<RateCard>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order; some JSON keys differ from property names, e.g. features feeds
     * premiumFeatures and legal feeds rateCardLegal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("impressionId", "header", "features", "packages", "offerEndDateTimeUtc", "bannerUrl", "currency", "legal", "payment", "ctaText", "type")
    /**
     * Shared by impressionId and currency, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "rateCardImpressionId")
    private val rateCardHeaderAdapter: JsonAdapter<RateCardHeader> = moshi.adapter(RateCardHeader::class.java, emptySet<Annotation>(), "rateCardHeader")
    private val nullableArrayOfPremiumFeatureAdapter: JsonAdapter<Array<PremiumFeature>?> = moshi.adapter(Types.arrayOf(PremiumFeature::class.java), emptySet<Annotation>(), "premiumFeatures")
    private val listOfPackageAdapter: JsonAdapter<List<Package>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Package::class.java), emptySet<Annotation>(), "packages")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "offerEndDateTimeUtc")
    /**
     * Shared by bannerUrl and ctaText, which both accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "bannerUrl")
    private val nullableRateCardLegalAdapter: JsonAdapter<RateCardLegal?> = moshi.adapter(RateCardLegal::class.java, emptySet<Annotation>(), "rateCardLegal")
    private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java, emptySet<Annotation>(), "payment")
    private val rateCardPackageTypeAdapter: JsonAdapter<RateCardPackageType> = moshi.adapter(RateCardPackageType::class.java, emptySet<Annotation>(), "type")

    @Volatile
    private var constructorRef: Constructor<RateCard>? = null
    /**
     * Capacity 30 is the exact length of GeneratedJsonAdapter(RateCard): 21 + 8 + 1 characters.
     */
    override fun toString(): String = StringBuilder(30).apply {
        append("GeneratedJsonAdapter(")
        append("RateCard")
        append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): RateCard {
        var impressionId: String? = null
        var header: RateCardHeader? = null
        var premiumFeatures: Array<PremiumFeature>? = null
        var packages1: List<Package>? = null
        var offerEndDateTimeUtc: Date? = null
        var bannerUrl: String? = null
        var currency: String? = null
        var rateCardLegal: RateCardLegal? = null
        var payment: Payment? = null
        var ctaText: String? = null
        var type: RateCardPackageType? = null
        // Bit i stands for option index i; starting from -1 every bit is set, and a bit is cleared
        // only for the four defaulted properties (indexes 4, 5, 9, 10) when their key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field throws here on explicit JSON null; an absent key instead fails
                // later with missingProperty.
                0 -> impressionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCardImpressionId", "impressionId", reader)
                1 -> header = rateCardHeaderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCardHeader", "header", reader)
                // Nullable properties without defaults just stay null when null or absent, so they
                // need no mask bit.
                2 -> premiumFeatures = nullableArrayOfPremiumFeatureAdapter.fromJson(reader)
                3 -> packages1 = listOfPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packages", "packages", reader)
                4 -> {
                    offerEndDateTimeUtc = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    bannerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                7 -> rateCardLegal = nullableRateCardLegalAdapter.fromJson(reader)
                8 -> payment = nullablePaymentAdapter.fromJson(reader)
                9 -> {
                    ctaText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // type rejects JSON null but may be absent, in which case its constructor
                    // default applies.
                    type = rateCardPackageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        run {
            // All properties with default values were present in the JSON
            if (mask0 == 0xfffff9cf.toInt()) {
                // The cast cannot fail here: this branch needs bit 10 cleared, which only happens
                // after type was read as non-null.
                @Suppress("UNCHECKED_CAST")
                return RateCard(rateCardImpressionId = impressionId ?: throw Util.missingProperty("rateCardImpressionId", "impressionId", reader), rateCardHeader = header ?: throw Util.missingProperty("rateCardHeader", "header", reader), premiumFeatures = premiumFeatures, packages = packages1 ?: throw Util.missingProperty("packages", "packages", reader), offerEndDateTimeUtc = offerEndDateTimeUtc, bannerUrl = bannerUrl, currency = currency ?: throw Util.missingProperty("currency", "currency", reader), rateCardLegal = rateCardLegal, payment = payment, ctaText = ctaText, type = type as RateCardPackageType)
            }

            // Otherwise the constructor taking an extra Int mask and a marker parameter is used;
            // each bit still set tells it to substitute that property's default, e.g. a missing
            // bannerUrl leaves bit 5 set. Required properties are still checked first and throw
            // missingProperty if absent.
            return@fromJson (constructorRef ?: RateCard::class.java.getDeclaredConstructor(String::class.java, RateCardHeader::class.java, Array<PremiumFeature>::class.java, List::class.java, Date::class.java, String::class.java, String::class.java, RateCardLegal::class.java, Payment::class.java, String::class.java, RateCardPackageType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }).newInstance(
                    impressionId ?: throw Util.missingProperty("rateCardImpressionId", "impressionId", reader),
                    header ?: throw Util.missingProperty("rateCardHeader", "header", reader),
                    premiumFeatures,
                    packages1 ?: throw Util.missingProperty("packages", "packages", reader),
                    offerEndDateTimeUtc,
                    bannerUrl,
                    currency ?: throw Util.missingProperty("currency", "currency", reader),
                    rateCardLegal,
                    payment,
                    ctaText,
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RateCard?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as the options list, using the JSON names rather than
        // the Kotlin property names.
        writer.beginObject()
        writer.name("impressionId")
        stringAdapter.toJson(writer, value.rateCardImpressionId)
        writer.name("header")
        rateCardHeaderAdapter.toJson(writer, value.rateCardHeader)
        writer.name("features")
        nullableArrayOfPremiumFeatureAdapter.toJson(writer, value.premiumFeatures)
        writer.name("packages")
        listOfPackageAdapter.toJson(writer, value.packages)
        writer.name("offerEndDateTimeUtc")
        nullableDateAdapter.toJson(writer, value.offerEndDateTimeUtc)
        writer.name("bannerUrl")
        nullableStringAdapter.toJson(writer, value.bannerUrl)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("legal")
        nullableRateCardLegalAdapter.toJson(writer, value.rateCardLegal)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("ctaText")
        nullableStringAdapter.toJson(writer, value.ctaText)
        writer.name("type")
        rateCardPackageTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

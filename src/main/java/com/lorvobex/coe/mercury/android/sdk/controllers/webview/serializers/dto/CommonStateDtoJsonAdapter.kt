/*
 * Converts CommonStateDto to and from a JSON object with Moshi, renaming brand to brandName and
 * locale to cultureInfo on the wire. fromJson walks the object once and routes each key through
 * the options index to a delegate adapter for its type. Along the way mask0 records which of the
 * defaulted properties (platform, userFactors, displayLocation) were present. After the object
 * closes, the required properties are checked and the DTO is built either through its ordinary
 * constructor or through a defaults constructor that is found by reflection once and kept in
 * cachedConstructor. toJson writes all eight keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class CommonStateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CommonStateDto>() {
    /**
     * Capacity 36 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 14 for the class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CommonStateDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): CommonStateDto {
        // A bit mask over constructor parameter positions that starts with every bit set; a set
        // bit tells the defaults constructor to use that parameter's default, so clearing bit 3, 6
        // or 7 keeps the value read for platform, userFactors or displayLocation.
        var mask0 = -1
        var brand: String? = null
        var locale: String? = null
        var baseUrl: String? = null
        var platform: String? = null
        var version: String? = null
        var uxSignals: Map<String, Boolean>? = null
        var userFactors: UserFactorsDto? = null
        var displayLocation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so the order of names there must
            // match these branch numbers; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // Required string properties reject an explicit JSON null at once, and the error
                // names both the Kotlin property and the JSON key; an absent key is only detected
                // after the loop.
                0 -> brand = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "brand",
                    "brandName", reader
                )
                1 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "locale",
                    "cultureInfo", reader
                )
                2 -> baseUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "baseUrl",
                    "baseUrl", reader
                )
                3 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "platform",
                        "platform", reader
                    )
                    // Clears bit 3, the platform parameter's position; for an object holding only
                    // platform the mask becomes 0xfffffff7, so userFactors and displayLocation
                    // still take their defaults.
                    mask0 = (mask0 and 0xfffffff7.toInt())
                }
                4 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "version",
                    "version", reader
                )
                5 -> uxSignals = uxSignalsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "uxSignals",
                    "uxSignals", reader
                )
                6 -> {
                    // Unlike the required fields, null is accepted here and the bit is cleared
                    // even then, so an explicit JSON null gives a null userFactors rather than its
                    // default.
                    userFactors = userFactorsAdapter.fromJson(reader)
                    mask0 = (mask0 and 0xffffffbf.toInt())
                }
                7 -> {
                    // Same rule as userFactors: a JSON null is kept as null and, through bit 7,
                    // overrides the default.
                    displayLocation = displayLocationAdapter.fromJson(reader)
                    mask0 = (mask0 and 0xffffff7f.toInt())
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // content included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Compares the collected mask with a fixed pattern; on a match the ordinary constructor is
        // called directly, otherwise the defaults constructor receives mask0.
        if (mask0 == 0xffffff39.toInt()) {
            return CommonStateDto(
                brand = brand ?: throw missingProperty("brand", "brandName", reader),
                locale = locale ?: throw missingProperty("locale", "cultureInfo", reader),
                baseUrl = baseUrl ?: throw missingProperty("baseUrl", "baseUrl", reader),
                platform = platform!!,
                version = version ?: throw missingProperty("version", "version", reader),
                uxSignals = uxSignals ?: throw missingProperty("uxSignals", "uxSignals", reader),
                userFactors = userFactors,
                displayLocation = displayLocation
            )
        } else {
            // The reflective lookup needs the exact synthetic signature: the eight parameter types
            // in declaration order, then the int mask and the marker type; it runs only while
            // cachedConstructor is still null.
            val localConstructor: Constructor<CommonStateDto> = this.cachedConstructor
                ?: CommonStateDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    UserFactorsDto::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // platform, userFactors and displayLocation may be null here; for any of them whose
            // bit is still set, the constructor ignores the passed value and applies the default.
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(
                brand ?: throw missingProperty("brand", "brandName", reader),
                locale ?: throw missingProperty("locale", "cultureInfo", reader),
                baseUrl ?: throw missingProperty("baseUrl", "baseUrl", reader),
                platform,
                version ?: throw missingProperty("version", "version", reader),
                uxSignals ?: throw missingProperty("uxSignals", "uxSignals", reader),
                userFactors,
                displayLocation,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CommonStateDto?) {
        if (value_ == null) {
            // Null DTOs are refused; callers that need to write nulls must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options, using the wire names
        // rather than the property names.
        writer.beginObject()
        writer.name("brandName")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("cultureInfo")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("uxSignals")
        uxSignalsAdapter.toJson(writer, value_.uxSignals)
        writer.name("userFactors")
        userFactorsAdapter.toJson(writer, value_.userFactors)
        writer.name("displayLocation")
        displayLocationAdapter.toJson(writer, value_.displayLocation)
        writer.endObject()
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("brandName", "cultureInfo", "baseUrl", "platform", "version", "uxSignals", "userFactors", "displayLocation")

    /**
     * One String adapter serves all five required string properties; the "brand" label only names
     * the property for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brand")

    private val uxSignalsAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Boolean::class.javaObjectType), emptySet(), "uxSignals")

    private val userFactorsAdapter: JsonAdapter<UserFactorsDto> = moshi.adapter(UserFactorsDto::class.java, emptySet(), "userFactors")

    /**
     * Typed as String? so displayLocation can pass null through in both directions.
     */
    private val displayLocationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayLocation")

    /**
     * Volatile so a constructor stored by one thread is seen by others; a race can at most repeat
     * the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<CommonStateDto>? = null
}

/*
 * Reads and writes ApiOffer. Its offer_id and display_id are required, while offer_type,
 * consent_id, last_seen_at and properties have constructor defaults. fromJson records in a bit
 * mask which defaulted keys it read. If all four were read, it calls the primary constructor;
 * otherwise it calls a reflected synthetic constructor that takes the mask and fills in defaults
 * for the rest. toJson writes all six keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ApiOfferJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOffer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("offer_id", "display_id", "offer_type", "consent_id",
            "last_seen_at", "properties")

    /**
     * Also used for display_id, since both are non-null strings.
     */
    private val offerIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "offerId")

    private val offerTypeAdapter: JsonAdapter<ApiMessageType?> =
        moshi.adapter(ApiMessageType::class.java, emptySet(),
            "offerType")

    private val consentIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "consentId")

    private val lastSeenAtAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastSeenAt")

    private val propertiesAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "properties")

    /**
     * Filled on the first reflective lookup and reused afterwards; concurrent first calls may each
     * do the lookup and store its result.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApiOffer>? = null

    override fun fromJson(reader: JsonReader): ApiOffer {
        var offerId: String? = null
        var displayId: String? = null
        var offerType: ApiMessageType? = null
        var consentId: String? = null
        var lastSeenAt: OffsetDateTime? = null
        var properties: Map<String, String>? = null

        // Starts with all 32 bits set. Bit n stands for constructor parameter n, and a cleared bit
        // means that parameter was read from JSON. Bits 0 and 1 are never cleared because offerId
        // and displayId have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                {
                    offerId = offerIdAdapter.fromJson(reader)
                    if (offerId == null) {
                        throw Util.unexpectedNull("offerId", "offer_id", reader)
                    }
                }
                1 ->
                {
                    displayId = offerIdAdapter.fromJson(reader)
                    if (displayId == null) {
                        throw Util.unexpectedNull("displayId", "display_id", reader)
                    }
                }
                2 -> {
                    offerType = offerTypeAdapter.fromJson(reader)
                    // The bit is cleared whatever value was read, so if the adapter returns null
                    // for a JSON null, that null is passed instead of the default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    consentId = consentIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lastSeenAt = lastSeenAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property with a default value was read, so the primary constructor is enough.
        if (mask0 == 0xFFFFFFC3.toInt()) {
            if (offerId == null){
                throw Util.missingProperty("offerId", "offer_id", reader )
            }

            if (displayId == null){
                throw Util.missingProperty("displayId", "display_id", reader )
            }

            return ApiOffer(
                offerId,
                displayId,
                offerType,
                consentId,
                lastSeenAt,
                properties
            )
        }

        // Example: if only offer_id, display_id and consent_id were read, mask0 is 0xFFFFFFF7.
        // Bits 2, 4 and 5 stay set, so this constructor applies the defaults for offerType,
        // lastSeenAt and properties. Its parameters are the six fields, the int mask and a marker
        // type.
        val localConstructor: Constructor<ApiOffer> = cachedConstructor
            ?: ApiOffer::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, ApiMessageType::class.java,
                String::class.java, OffsetDateTime::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }

        // On this path the required checks come after the constructor lookup, but a missing key
        // still throws before any instance is created.
        if (offerId == null){
            throw Util.missingProperty("offerId", "offer_id", reader )
        }

        if (displayId == null){
            throw Util.missingProperty("displayId", "display_id", reader )
        }

        // The trailing null fills the marker parameter, which only serves to tell this constructor
        // apart from the primary one.
        val instance = localConstructor.newInstance(
            offerId,
            displayId,
            offerType,
            consentId,
            lastSeenAt,
            properties,
            mask0,
            null // DefaultConstructorMarker
        )


        return instance
    }

    override fun toJson(writer: JsonWriter, value_: ApiOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six names are written even when a value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("offer_id")
        offerIdAdapter.toJson(writer, value_.offerId)
        writer.name("display_id")
        offerIdAdapter.toJson(writer, value_.displayId)
        writer.name("offer_type")
        offerTypeAdapter.toJson(writer, value_.offerType)
        writer.name("consent_id")
        consentIdAdapter.toJson(writer, value_.consentId)
        writer.name("last_seen_at")
        lastSeenAtAdapter.toJson(writer, value_.lastSeenAt)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value_.properties)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(")
            .toString() + "ApiOffer" + (")")
    }
}

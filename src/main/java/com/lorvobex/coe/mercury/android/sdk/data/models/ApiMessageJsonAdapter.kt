/*
 * Reads and writes ApiMessage as a JSON object, handing each field to the adapter Moshi supplies
 * for its type, with list adapters built from parameterized List types. fromJson accepts keys in
 * any order and skips unknown ones. offer, displays and assets must be present and non-null, while
 * campaign may be null or absent. The last three fields record their presence in a bit mask that
 * chooses between the primary constructor and the reflective defaults constructor cached in
 * constructorRef. toJson writes all seven keys in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.UUID

internal class ApiMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMessage>() {
    private val options: Options = Options.of(
        "offer",
        "campaign",
        "displays",
        "assets",
        "message_id",
        "message_type",
        "presentation_type",
    )

    private val offerAdapter: JsonAdapter<ApiOffer> = moshi.adapter(
        ApiOffer::class.java,
        emptySet(),
        "offer",
    )

    private val campaignAdapter: JsonAdapter<ApiCampaign?> = moshi.adapter(
        ApiCampaign::class.java,
        emptySet(),
        "campaign",
    )

    /**
     * The element type goes through Types.newParameterizedType because List<ApiDisplay> is erased
     * at runtime; the raw List class alone would not select the ApiDisplay adapter for each
     * element.
     */
    private val displaysAdapter: JsonAdapter<List<ApiDisplay>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiDisplay::class.java),
        emptySet(),
        "displays",
    )

    private val assetsAdapter: JsonAdapter<List<ApiAsset>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiAsset::class.java),
        emptySet(),
        "assets",
    )

    private val messageIdAdapter: JsonAdapter<UUID?> = moshi.adapter(
        UUID::class.java,
        emptySet(),
        "messageId",
    )

    private val messageTypeAdapter: JsonAdapter<ApiCategory?> = moshi.adapter(
        ApiCategory::class.java,
        emptySet(),
        "messageType",
    )

    private val presentationTypeAdapter: JsonAdapter<ApiPresentationType?> = moshi.adapter(
        ApiPresentationType::class.java,
        emptySet(),
        "presentationType",
    )

    @Volatile
    private var constructorRef: Constructor<ApiMessage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ApiMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiMessage {
        var offer: ApiOffer? = null
        var campaign: ApiCampaign? = null
        var displays: List<ApiDisplay>? = null
        var assets: List<ApiAsset>? = null
        var messageId: UUID? = null
        var messageType: ApiCategory? = null
        var presentationType: ApiPresentationType? = null
        // Bits 4, 5 and 6 stand for messageId, messageType and presentationType, the parameters
        // with defaults; a bit still set at the end tells the defaults constructor to use that
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offer = offerAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "offer",
                        "offer",
                        reader,
                    )
                }
                1 -> {
                    // campaign has no default and no null check, so an absent key and an explicit
                    // null both yield a null campaign.
                    campaign = campaignAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null fails immediately; an absent key is detected only after the loop
                    // through missingProperty.
                    displays = displaysAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "displays",
                        "displays",
                        reader,
                    )
                }
                3 -> {
                    assets = assetsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "assets",
                        "assets",
                        reader,
                    )
                }
                4 -> {
                    messageId = messageIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    messageType = messageTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading all three optional keys clears bits 4 to 6, leaving 0xffffff8f; if
        // message_type is absent, bit 5 stays set, the mask is 0xffffffaf, and the reflective path
        // below runs so messageType takes its default.
        if (mask0 == 0xffffff8f.toInt()) {
            // Every optional property was present, so the primary constructor can be used.
            return ApiMessage(
                offer = offer ?: throw missingProperty("offer", "offer", reader),
                campaign = campaign,
                displays = displays ?: throw missingProperty("displays", "displays", reader),
                assets = assets ?: throw missingProperty("assets", "assets", reader),
                messageId = messageId,
                messageType = messageType,
                presentationType = presentationType,
            )
        }
        // Both List parameters are given as the raw List class because generic arguments are
        // erased in the JVM signature; the int mask and the marker class follow the seven values.
        val localConstructor: Constructor<ApiMessage> =
            this.constructorRef ?: ApiMessage::class.java.getDeclaredConstructor(
                ApiOffer::class.java,
                ApiCampaign::class.java,
                List::class.java,
                List::class.java,
                UUID::class.java,
                ApiCategory::class.java,
                ApiPresentationType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passing null for the marker matches the defaults constructor's signature; the mask
        // decides for each parameter whether the passed value or the default is used.
        return localConstructor.newInstance(
            offer ?: throw missingProperty("offer", "offer", reader),
            campaign,
            displays ?: throw missingProperty("displays", "displays", reader),
            assets ?: throw missingProperty("assets", "assets", reader),
            messageId,
            messageType,
            presentationType,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same spelling fromJson matches, so this output can be read back by
        // this adapter.
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.name("campaign")
        campaignAdapter.toJson(writer, value_.campaign)
        writer.name("displays")
        displaysAdapter.toJson(writer, value_.displays)
        writer.name("assets")
        assetsAdapter.toJson(writer, value_.assets)
        writer.name("message_id")
        messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("message_type")
        messageTypeAdapter.toJson(writer, value_.messageType)
        writer.name("presentation_type")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.endObject()
    }
}

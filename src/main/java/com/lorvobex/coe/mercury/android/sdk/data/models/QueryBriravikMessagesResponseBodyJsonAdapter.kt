/*
 * Converts between JSON objects and QueryBriravikMessagesResponseBody with Moshi, using one child
 * adapter per field type, each obtained from the Moshi instance at construction. fromJson reads
 * keys in any order into local nullable variables. It records in a bit mask which of the two
 * defaultable keys appeared, then builds the object. If both appeared it uses the ordinary
 * constructor; otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes all seven keys in a fixed order with the same child
 * adapters, and the three string keys share a single String adapter.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for QueryBriravikMessagesResponseBody. The first five fields are required
 * and must not be null. messages and profile_transfer_brands may be absent, and then the class
 * defaults apply.
 */
public class QueryBriravikMessagesResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryBriravikMessagesResponseBody>() {
    /**
     * The position of each key here is the index selectName returns, matched by the when branches
     * in fromJson, so this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query_mode", "ux_signals",
            "campaigns_ui_app_url", "campaigns_ui_app_version",
            "campaigns_ui_app_briravik_target_route", "messages",
            "profile_transfer_brands")

    private val queryModeAdapter: JsonAdapter<QueryMode> = moshi.adapter(QueryMode::class.java,
            emptySet(), "queryMode")

    /**
     * Boolean::class.javaObjectType gives java.lang.Boolean, since a generic Map holds boxed
     * values rather than primitive booleans.
     */
    private val uxSignalsAdapter: JsonAdapter<Map<String, Boolean>> =
            moshi.adapter<Map<String, Boolean>>(Types.newParameterizedType(Map::class.java,
            String::class.java, Boolean::class.javaObjectType), emptySet(), "uxSignals")

    /**
     * This one String adapter is reused for campaigns_ui_app_url, campaigns_ui_app_version and
     * campaigns_ui_app_briravik_target_route in both fromJson and toJson.
     */
    private val campaignsUiAppUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "campaignsUiAppUrl")

    private val messagesAdapter: JsonAdapter<List<ApiMessage>> =
            moshi.adapter<List<ApiMessage>>(Types.newParameterizedType(List::class.java,
            ApiMessage::class.java), emptySet(), "messages")

    private val norlaDorBrandsAdapter: JsonAdapter<List<ApiNorlaDorBrand>> =
            moshi.adapter<List<ApiNorlaDorBrand>>(Types.newParameterizedType(List::class.java,
            ApiNorlaDorBrand::class.java), emptySet(), "norlaDorBrands")

    @Volatile
    private var constructorRef: Constructor<QueryBriravikMessagesResponseBody>? = null

    override fun fromJson(reader: JsonReader): QueryBriravikMessagesResponseBody {
        var queryMode: QueryMode? = null
        var uxSignals: Map<String, Boolean>? = null
        var campaignsUiAppUrl: String? = null
        var campaignsUiAppVersion: String? = null
        var campaignsUiAppBriravikTargetRoute: String? = null
        var messages: List<ApiMessage>? = null
        var norlaDorBrands: List<ApiNorlaDorBrand>? = null
        // Every bit starts set; bit 5 (0x20) is cleared when messages is read and bit 6 (0x40)
        // when profile_transfer_brands is read, so a bit still set later tells the defaults
        // constructor to use the class default for that parameter. The bits of the five required
        // parameters are never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a key that
            // appears twice is read twice and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null fails here through Util.unexpectedNull,
                    // while an absent key fails after the loop through Util.missingProperty, so
                    // the two cases give different errors.
                    queryMode = queryModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryMode",
                            "query_mode", reader)
                }
                1 -> {
                    uxSignals = uxSignalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uxSignals",
                            "ux_signals", reader)
                }
                2 -> {
                    campaignsUiAppUrl = campaignsUiAppUrlAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("campaignsUiAppUrl", "campaigns_ui_app_url",
                            reader)
                }
                3 -> {
                    campaignsUiAppVersion = campaignsUiAppUrlAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("campaignsUiAppVersion", "campaigns_ui_app_version",
                            reader)
                }
                4 -> {
                    campaignsUiAppBriravikTargetRoute =
                            campaignsUiAppUrlAdapter.fromJson(reader) ?:
                            throw
                            Util.unexpectedNull("campaignsUiAppBriravikTargetRoute",
                            "campaigns_ui_app_briravik_target_route", reader)
                }
                5 -> {
                    // Unlike the required fields, a JSON null is accepted and kept here; the bit
                    // is still cleared, so null is passed explicitly instead of the class default.
                    messages = messagesAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    norlaDorBrands = norlaDorBrandsAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, so this matches only when both messages and
        // profile_transfer_brands were read; a body without profile_transfer_brands leaves mask at
        // 0xffffffdf, which differs, so the reflective path runs.
        if (mask == 0xffffff9f.toInt()) {
            // All parameters with defaults are present.
            return QueryBriravikMessagesResponseBody(
                    queryMode = queryMode ?: throw Util.missingProperty("queryMode", "query_mode",
                            reader),
                    uxSignals = uxSignals ?: throw Util.missingProperty("uxSignals", "ux_signals",
                            reader),
                    campaignsUiAppUrl = campaignsUiAppUrl ?: throw
                            Util.missingProperty("campaignsUiAppUrl", "campaigns_ui_app_url", reader),
                    campaignsUiAppVersion = campaignsUiAppVersion ?: throw
                            Util.missingProperty("campaignsUiAppVersion", "campaigns_ui_app_version",
                            reader),
                    campaignsUiAppBriravikTargetRoute =
                            campaignsUiAppBriravikTargetRoute ?: throw
                            Util.missingProperty("campaignsUiAppBriravikTargetRoute",
                            "campaigns_ui_app_briravik_target_route", reader),
                    messages = messages,
                    norlaDorBrands = norlaDorBrands
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QueryBriravikMessagesResponseBody> =
                    this.constructorRef ?:
                    QueryBriravikMessagesResponseBody::class.java.getDeclaredConstructor(
                    QueryMode::class.java, Map::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java)
                    .also {
                        this.constructorRef = it
                    }
            // Arguments follow the declared parameter order, then the mask and a null
            // DefaultConstructorMarker; the required-field checks run here as well, so an absent
            // required key still throws missingProperty before construction.
            return localConstructor.newInstance(
                    queryMode ?: throw Util.missingProperty("queryMode", "query_mode", reader),
                    uxSignals ?: throw Util.missingProperty("uxSignals", "ux_signals", reader),
                    campaignsUiAppUrl ?: throw Util.missingProperty("campaignsUiAppUrl",
                            "campaigns_ui_app_url", reader),
                    campaignsUiAppVersion ?: throw Util.missingProperty("campaignsUiAppVersion",
                            "campaigns_ui_app_version", reader),
                    campaignsUiAppBriravikTargetRoute ?: throw
                            Util.missingProperty("campaignsUiAppBriravikTargetRoute",
                            "campaigns_ui_app_briravik_target_route", reader),
                    messages,
                    norlaDorBrands,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes every key, the two defaultable ones included, in the same order as options; a null
     * value_ is rejected with a NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value_: QueryBriravikMessagesResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query_mode")
        queryModeAdapter.toJson(writer, value_.queryMode)
        writer.name("ux_signals")
        uxSignalsAdapter.toJson(writer, value_.uxSignals)
        writer.name("campaigns_ui_app_url")
        campaignsUiAppUrlAdapter.toJson(writer, value_.campaignsUiAppUrl)
        writer.name("campaigns_ui_app_version")
        campaignsUiAppUrlAdapter.toJson(writer, value_.campaignsUiAppVersion)
        writer.name("campaigns_ui_app_briravik_target_route")
        campaignsUiAppUrlAdapter.toJson(writer, value_.campaignsUiAppBriravikTargetRoute)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.name("profile_transfer_brands")
        norlaDorBrandsAdapter.toJson(writer, value_.norlaDorBrands)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("QueryBriravikMessagesResponseBody").append(')')
    }

}

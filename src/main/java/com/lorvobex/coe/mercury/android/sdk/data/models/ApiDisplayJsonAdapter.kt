/*
 * Converts ApiDisplay to and from JSON objects, mapping each snake_case key to a property.
 * fromJson accepts the keys in any order, skips unknown ones, and clears one bit in mask for each
 * of the seven optional keys it reads; display_id is required and is checked separately. Once the
 * object closes, fully cleared optional bits let it call the constructor directly, while any
 * absent key sends it through the cached defaults constructor with mask. toJson writes all eight
 * names in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class ApiDisplayJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDisplay>() {
	/**
	 * The index of each name here is what selectName returns, and the when branches in fromJson
	 * depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("display_id",
			"on_click_action_type", "campaigns_ui_app_target_route", "on_click_url",
			"on_click_display_id", "asset_id", "child_message_ids", "close_button_color")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"displayId")

	private val actionTypeAdapter: JsonAdapter<ApiActionType?> =
			moshi.adapter(ApiActionType::class.java, emptySet(), "onClickActionType")

	/**
	 * One instance serves all five optional String properties.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "campaignsUiAppTargetRoute")

	/**
	 * Built from a parameterized List<UUID> type, so the list elements are decoded as UUID instead
	 * of being left untyped.
	 */
	private val listUuidAdapter: JsonAdapter<List<UUID>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, UUID::class.java), emptySet(),
					"childMessageIds")

	/**
	 * Holds the defaults constructor after the first lookup; concurrent first calls may each look
	 * it up, which only repeats work.
	 */
	@Volatile
	private var constructorRef: Constructor<ApiDisplay>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ApiDisplay)"
	override fun fromJson(reader: JsonReader): ApiDisplay {
		var displayId: String? = null
		var onClickActionType: ApiActionType? = null
		var campaignsUiAppTargetRoute: String? = null
		var onClickUrl: String? = null
		var onClickDisplayId: String? = null
		var assetId: String? = null
		var childMessageIds: List<UUID>? = null
		var closeButtonColor: String? = null
		// Each optional property read clears its bit; set bits select the constructor's default values
		var mask = 0xffffffff.toInt()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			-1 -> {
				reader.skipName()
				reader.skipValue()
			}
			// A JSON null for display_id throws immediately; a missing key throws only when the
			// object is built below.
			0 -> displayId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayId",
							"display_id", reader)
			1 -> {
				onClickActionType = actionTypeAdapter.fromJson(reader)
				mask = mask and 0xfffffffd.toInt()
			}
			2 -> {
				campaignsUiAppTargetRoute = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xfffffffb.toInt()
			}
			3 -> {
				onClickUrl = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xfffffff7.toInt()
			}
			4 -> {
				onClickDisplayId = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xffffffef.toInt()
			}
			5 -> {
				assetId = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xffffffdf.toInt()
			}
			6 -> {
				childMessageIds = listUuidAdapter.fromJson(reader)
				mask = mask and 0xffffffbf.toInt()
			}
			7 -> {
				closeButtonColor = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xffffff7f.toInt()
			}
			}
		}
		reader.endObject()
		// 0xffffff01 has bits 1 to 7 clear. For example, an object with only display_id and
		// on_click_url leaves mask at 0xfffffff7, so the else branch runs and the other six
		// optional properties take their defaults.
		return	if (mask == 0xffffff01.toInt()) {
			ApiDisplay(
					displayId = displayId ?: throw Util.missingProperty("displayId", "display_id", reader),
					onClickActionType = onClickActionType,
					campaignsUiAppTargetRoute = campaignsUiAppTargetRoute,
					onClickUrl = onClickUrl,
					onClickDisplayId = onClickDisplayId,
					assetId = assetId,
					childMessageIds = childMessageIds,
					closeButtonColor = closeButtonColor)
		} else {
			// The parameter types must match ApiDisplay's constructor in order, followed by the
			// Int mask and the marker; List is the erased type of childMessageIds.
			val localConstructorRef = this.constructorRef ?: ApiDisplay::class.java.getDeclaredConstructor(
					String::class.java, ApiActionType::class.java,
					String::class.java, String::class.java,
					String::class.java, String::class.java,
					List::class.java, String::class.java,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
			localConstructorRef.newInstance(
					displayId ?: throw Util.missingProperty("displayId", "display_id", reader),
					onClickActionType, 
					campaignsUiAppTargetRoute, 
					onClickUrl,
					onClickDisplayId, 
					assetId, 
					childMessageIds, 
					closeButtonColor,
					mask,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ApiDisplay?) {
		if (value == null) {
			// A caller with a possibly null value must use nullSafe() on this adapter.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("display_id")
		stringAdapter.toJson(writer, value.displayId)
		writer.name("on_click_action_type")
		actionTypeAdapter.toJson(writer, value.onClickActionType)
		writer.name("campaigns_ui_app_target_route")
		nullableStringAdapter.toJson(writer, value.campaignsUiAppTargetRoute)
		writer.name("on_click_url")
		nullableStringAdapter.toJson(writer, value.onClickUrl)
		writer.name("on_click_display_id")
		nullableStringAdapter.toJson(writer, value.onClickDisplayId)
		writer.name("asset_id")
		nullableStringAdapter.toJson(writer, value.assetId)
		writer.name("child_message_ids")
		listUuidAdapter.toJson(writer, value.childMessageIds)
		writer.name("close_button_color")
		nullableStringAdapter.toJson(writer, value.closeButtonColor)
		writer.endObject()
	}
}

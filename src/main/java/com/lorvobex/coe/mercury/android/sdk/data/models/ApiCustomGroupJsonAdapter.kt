/*
 * Converts ApiCustomGroup to and from JSON objects keyed by snake_case names. fromJson reads the
 * keys once, in any order, and matches each against options by index, keeping the values in
 * locals. Each of the five optional keys it sees clears one bit in mask. If all five were present,
 * it calls the constructor directly; otherwise it uses the cached defaults constructor and passes
 * mask to it. toJson writes the six names in a fixed order through the same delegate adapters.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

internal class ApiCustomGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCustomGroup>() {
	/**
	 * Positions in this list are the indexes that selectName returns, so the when branches in
	 * fromJson must keep the same order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("name", "custom_group_id",
			"brand_id", "notes", "created_at", "updated_at")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"name")

	/**
	 * One instance serves both custom_group_id and brand_id.
	 */
	private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
			"customGroupId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "notes")

	private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
			moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

	@Volatile
	private var constructorRef: Constructor<ApiCustomGroup>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ApiCustomGroup)"
	override fun fromJson(reader: JsonReader): ApiCustomGroup {
		var localName: String? = null
		var customGroupId: UUID? = null
		var brandId: UUID? = null
		var notes: String? = null
		var createdAt: OffsetDateTime? = null
		var updatedAt: OffsetDateTime? = null
		// Each optional property read clears its bit; set bits select the constructor's default values
		var mask = 0xffffffff.toInt()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			-1 -> {
				reader.skipName()
				reader.skipValue()
			}
			// name is required: a JSON null throws here, and a missing key throws later when the
			// object is built.
			0 -> localName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
							"name", reader)
			1 -> {
				customGroupId = uuidAdapter.fromJson(reader)
				mask = mask and 0xfffffffd.toInt()
			}
			2 -> {
				brandId = uuidAdapter.fromJson(reader)
				mask = mask and 0xfffffffb.toInt()
			}
			3 -> {
				notes = nullableStringAdapter.fromJson(reader)
				mask = mask and 0xfffffff7.toInt()
			}
			4 -> {
				createdAt = offsetDateTimeAdapter.fromJson(reader)
				mask = mask and 0xffffffef.toInt()
			}
			5 -> {
				updatedAt = offsetDateTimeAdapter.fromJson(reader)
				mask = mask and 0xffffffdf.toInt()
			}
			}
		}
		reader.endObject()
		// 0xffffffc1 has bits 1 to 5 clear, so every optional key was read. For example, an object
		// with only name and notes leaves mask at 0xfffffff7, so the else branch runs with the
		// bits for the other four properties still set.
		return	if (mask == 0xffffffc1.toInt()) {
			ApiCustomGroup(
					name = localName ?: throw Util.missingProperty("name", "name", reader),
					customGroupId = customGroupId,
					brandId = brandId,
					notes = notes,
					createdAt = createdAt,
					updatedAt = updatedAt)
		} else {
			val localConstructorRef = this.constructorRef ?: ApiCustomGroup::class.java.getDeclaredConstructor(
					String::class.java, UUID::class.java,
					UUID::class.java, String::class.java,
					OffsetDateTime::class.java, OffsetDateTime::class.java,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructorRef
			localConstructorRef.newInstance(
					localName ?: throw Util.missingProperty("name", "name", reader),
					customGroupId,
					brandId,
					notes,
					createdAt,
					updatedAt,
					mask,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ApiCustomGroup?) {
		if (value == null) {
			// To write a possibly null value, wrap this adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("custom_group_id")
		uuidAdapter.toJson(writer, value.customGroupId)
		writer.name("brand_id")
		uuidAdapter.toJson(writer, value.brandId)
		writer.name("notes")
		nullableStringAdapter.toJson(writer, value.notes)
		writer.name("created_at")
		offsetDateTimeAdapter.toJson(writer, value.createdAt)
		writer.name("updated_at")
		offsetDateTimeAdapter.toJson(writer, value.updatedAt)
		writer.endObject()
	}
}

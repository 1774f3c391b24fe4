/*
 * Converts DomainInProgressTransfer to and from a JSON object with Moshi, using one adapter per
 * value type. UUID handles the two ids, a shared String adapter handles the three optional
 * strings, and a List<InputField> adapter passes each element to the adapter Moshi supplies for
 * InputField. Reading stores each known key in a nullable local and checks the required ones only
 * after the object closes. Writing emits all six keys in declaration order.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class DomainInProgressTransferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DomainInProgressTransfer>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these entries means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transferId",
        "userContextId",
        "emailRedacted",
        "phoneRedacted",
        "profilePhotoUrl",
        "inputFields",
    )

    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "transferId")

    /**
     * One String adapter serves emailRedacted, phoneRedacted and profilePhotoUrl, since all three
     * have the same type and no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emailRedacted")

    private val inputFieldsAdapter: JsonAdapter<List<InputField>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InputField::class.java),
        emptySet(),
        "inputFields",
    )

    /**
     * Capacity 46 is exact: 21 characters of prefix, 24 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DomainInProgressTransfer").append(')')
    }

    override fun fromJson(reader: JsonReader): DomainInProgressTransfer {
        var transferId: UUID? = null
        var userContextId: UUID? = null
        var emailRedacted: String? = null
        var phoneRedacted: String? = null
        var profilePhotoUrl: String? = null
        var inputFields: List<InputField>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and their name and value are skipped, so extra fields
            // are ignored. A repeated known key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails at once, while an absent field
                // is caught only after endObject.
                0 -> transferId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "transferId",
                    "transferId",
                    reader,
                )

                1 -> userContextId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userContextId",
                    "userContextId",
                    reader,
                )

                // Unlike the required fields, the three optional strings get no null check, and an
                // absent key leaves its local null.
                2 -> emailRedacted = stringAdapter.fromJson(reader)

                3 -> phoneRedacted = stringAdapter.fromJson(reader)

                4 -> profilePhotoUrl = stringAdapter.fromJson(reader)

                5 -> inputFields = inputFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inputFields",
                    "inputFields",
                    reader,
                )
            }
        }
        reader.endObject()
        // Required checks run in this order, so an object lacking both ids reports transferId
        // first. Past these checks Kotlin smart-casts the locals to non-null for the constructor.
        if (transferId == null) {
            throw Util.missingProperty("transferId", "transferId", reader)
        }
        if (userContextId == null) {
            throw Util.missingProperty("userContextId", "userContextId", reader)
        }
        if (inputFields == null) {
            throw Util.missingProperty("inputFields", "inputFields", reader)
        }
        return DomainInProgressTransfer(
            transferId = transferId,
            userContextId = userContextId,
            emailRedacted = emailRedacted,
            phoneRedacted = phoneRedacted,
            profilePhotoUrl = profilePhotoUrl,
            inputFields = inputFields,
        )
    }

    override fun toJson(writer: JsonWriter, value: DomainInProgressTransfer?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null, so nullable values must go
            // through a nullSafe() wrapper of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All six names are written, including the nullable ones. Whether a null value shows
            // up in the output is left to the writer and the string adapter.
            writer.beginObject()
            writer.name("transferId")
            uuidAdapter.toJson(writer, value.transferId)
            writer.name("userContextId")
            uuidAdapter.toJson(writer, value.userContextId)
            writer.name("emailRedacted")
            stringAdapter.toJson(writer, value.emailRedacted)
            writer.name("phoneRedacted")
            stringAdapter.toJson(writer, value.phoneRedacted)
            writer.name("profilePhotoUrl")
            stringAdapter.toJson(writer, value.profilePhotoUrl)
            writer.name("inputFields")
            inputFieldsAdapter.toJson(writer, value.inputFields)
            writer.endObject()
        }
    }
}

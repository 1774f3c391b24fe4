/*
 * Converts ConsentCategory to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table and stores each value in a local, then checks required properties after the object
 * closes. It uses a bit mask to decide between calling the primary constructor and a reflective
 * constructor that applies the default partner list. toJson writes all seven keys in the same
 * fixed order. One string adapter, one boolean adapter and one list adapter are shared across
 * fields.
 */
package com.aa.swipe.consent.category.model

import consent.ConsentPartner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ConsentCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentCategory>() {
    /**
     * The position of each name is the index returned by selectName, so this order must match the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "description",
            "required",
            "editable",
            "userConsent",
            "apps",
        )

    /**
     * Shared by id, name and description; the trailing name only labels this adapter in errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by required, editable and the userConsent value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "required",
        )

    private val listOfConsentPartnerAdapter: JsonAdapter<List<ConsentPartner>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ConsentPartner::class.java,
            ),
            emptySet(),
            "partners",
        )

    /**
     * Cached after the first reflective lookup so later absent-apps reads skip
     * getDeclaredConstructor; Volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ConsentCategory>? = null

    override fun fromJson(reader: JsonReader): ConsentCategory {
        var allowNewTrackers: Boolean? = null
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var required: Boolean? = null
        var editable: Boolean? = null
        var partners: List<ConsentPartner>? = null
        // All bits start set; a set bit tells the defaulting constructor to use a parameter's
        // default, and only bit 6 (partners) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the read stays aligned with
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    {
                        // An explicit JSON null throws unexpectedNull. A repeated key overwrites
                        // the earlier value, so the last occurrence wins.
                        id =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader,
                                )
                    }

                1 ->
                    {
                        name =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "name",
                                    "name",
                                    reader,
                                )
                    }

                2 ->
                    {
                        description =
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "description",
                                    "description",
                                    reader,
                                )
                    }

                3 ->
                    {
                        required =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "required",
                                    "required",
                                    reader,
                                )
                    }

                4 ->
                    {
                        editable =
                            booleanAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "editable",
                                    "editable",
                                    reader,
                                )
                    }

                5 -> {
                    // Reports both the Kotlin property name and the JSON key userConsent, since
                    // they differ.
                    allowNewTrackers =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "allowNewTrackers",
                                "userConsent",
                                reader,
                            )
                }

                6 -> {
                    partners = listOfConsentPartnerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partners", "apps", reader)
                    // Clears bit 6 (0x40), the seventh constructor parameter, to mark that apps
                    // was present.
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        // Absent-property checks run only after the whole object is consumed, so a missing field
        // is reported after any unknown or null value earlier in it.
        reader.endObject()
        // Example: -1 and 0x40.inv() is 0xFFFFFFBF, which is reached only when apps was read. Any
        // other mask means partners was absent and must take its default.
        return if (mask0 == 0xFFFFFFBF.toInt()) {
            // Bit 6 is clear only after partners was assigned a non-null list, so the cast here
            // holds.
            ConsentCategory(
                id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                name =
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
                description =
                description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader,
                ),
                required =
                required
                    ?: throw Util.missingProperty("required", "required", reader),
                editable =
                editable
                    ?: throw Util.missingProperty("editable", "editable", reader),
                allowNewTrackers =
                allowNewTrackers
                    ?: throw Util.missingProperty(
                        "allowNewTrackers",
                        "userConsent",
                        reader,
                    ),
                partners =
                partners as List<ConsentPartner>,
            )
        } else {
            // Defaults for absent fields are applied through the synthetic constructor.
            val localConstructor: Constructor<ConsentCategory> =
                this.constructorRef
                    ?: ConsentCategory::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Passes partners as null with bit 6 still set, so the constructor substitutes the
            // default empty list. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                required ?: throw Util.missingProperty("required", "required", reader),
                editable ?: throw Util.missingProperty("editable", "editable", reader),
                allowNewTrackers ?: throw Util.missingProperty("allowNewTrackers", "userConsent", reader),
                partners,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ConsentCategory?,
    ) {
        // A null value is rejected rather than written as JSON null. Callers that need null wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, including apps when partners is empty. allowNewTrackers is
        // written under userConsent, so fromJson can read the output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.name("editable")
        booleanAdapter.toJson(writer, value.editable)
        writer.name("userConsent")
        booleanAdapter.toJson(writer, value.allowNewTrackers)
        writer.name("apps")
        listOfConsentPartnerAdapter.toJson(writer, value.partners)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ConsentCategory")
            append(')')
        }
}

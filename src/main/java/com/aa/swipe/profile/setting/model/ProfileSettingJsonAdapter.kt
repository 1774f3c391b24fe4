/*
 * Converts ProfileSetting objects to and from JSON with Moshi, passing each property to a per-type
 * adapter fetched once when the adapter is built. fromJson reads the object key by key and rejects
 * explicit nulls. It also records in a bit mask which of the four defaulted properties arrived. If
 * all four did, it calls the constructor directly; otherwise it calls the default-argument
 * constructor through reflection and caches that constructor in constructorRef. toJson writes all
 * eleven JSON properties in a fixed order.
 */
package com.aa.swipe.profile.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.io.IOException
import java.lang.reflect.Constructor

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProfileSettingJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSetting>() {
    /**
     * Holds the reflective handle to the default-argument constructor, filled lazily by fromJson;
     * it is volatile so a lookup done on one thread is seen by others, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileSetting>? = null

    /**
     * selectName returns an index into this list, so the position of each name must match the
     * numbered branches in fromJson; reordering one without the other would misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "showOnNonMutual", "isFilterable", "inputType", "maxAllowed", "text", "category", "displayOrder", "isShowOnProfileUserEditable", "icons", "options")

    /**
     * Shared by the four Int properties id, maxAllowed, category and displayOrder.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "showOnNonMutual")

    private val profileSettingInputTypeAdapter: JsonAdapter<ProfileSettingInputType> = moshi.adapter(ProfileSettingInputType::class.java, emptySet<Annotation>(), "inputType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "text")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "icons")

    private val listOfProfileSettingOptionAdapter: JsonAdapter<List<ProfileSettingOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileSettingOption::class.java), emptySet<Annotation>(), "options")

    override fun fromJson(reader: JsonReader): ProfileSetting {
        var id: Int? = null
        // Defaulted properties start with placeholder values; when their key is absent the mask
        // bit stays set and the constructor's own default replaces the placeholder.
        var showOnNonMutual = false
        var isFilterable = false
        var inputType: ProfileSettingInputType? = null
        var maxAllowed = 0
        var text: String? = null
        var category: Int? = null
        var displayOrder: Int? = null
        var isShowOnProfileUserEditable = false
        var icons: List<String>? = null
        var options_: List<ProfileSettingOption>? = null
        // A set bit marks a property with a default value that the JSON did not supply
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here with
                    // unexpectedNull, unlike an absent key, which fails after the loop with
                    // missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    showOnNonMutual = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnNonMutual", "showOnNonMutual", reader)
                    // Bit n matches constructor parameter n: showOnNonMutual is parameter 1, so
                    // bit value 2 is cleared.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    isFilterable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFilterable", "isFilterable", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    inputType = this.profileSettingInputTypeAdapter.fromJson(reader)
                    if (inputType == null) {
                        throw Util.unexpectedNull("inputType", "inputType", reader)
                    }
                }

                4 -> {
                    maxAllowed = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAllowed", "maxAllowed", reader)
                    // maxAllowed is parameter 4, hence bit value 0x10.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    text = this.stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                6 -> {
                    category = this.intAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }

                7 -> {
                    displayOrder = this.intAdapter.fromJson(reader)
                    if (displayOrder == null) {
                        throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
                    }
                }

                8 -> {
                    isShowOnProfileUserEditable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowOnProfileUserEditable", "isShowOnProfileUserEditable", reader)
                    // isShowOnProfileUserEditable is parameter 8, hence bit value 0x100.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    icons = this.listOfStringAdapter.fromJson(reader)
                    if (icons == null) {
                        throw Util.unexpectedNull("icons", "icons", reader)
                    }
                }

                10 -> {
                    options_ = this.listOfProfileSettingOptionAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present in the JSON
        if (mask0 == -279) {
            // -279 is -1 with bit values 2, 4, 0x10 and 0x100 cleared (278 in total); the required
            // properties are then checked in declaration order, and only the first absent one is
            // reported.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (inputType == null) {
                throw Util.missingProperty("inputType", "inputType", reader)
            } else if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            } else if (category == null) {
                throw Util.missingProperty("category", "category", reader)
            } else if (displayOrder == null) {
                throw Util.missingProperty("displayOrder", "displayOrder", reader)
            } else if (icons == null) {
                throw Util.missingProperty("icons", "icons", reader)
            } else if (options_ == null) {
                throw Util.missingProperty("options_", "options", reader)
            } else {
                // Every defaulted key was read, so the plain constructor is called without
                // reflection; ProfileSetting's two further parameters keep their own defaults.
                return ProfileSetting(id, showOnNonMutual, isFilterable, inputType, maxAllowed, text, category, displayOrder, isShowOnProfileUserEditable, icons, options_)
            }
        }
        // This parameter list must mirror ProfileSetting's default-argument constructor: thirteen
        // property types, then the Int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER.
        val localConstructor: Constructor<ProfileSetting> = this.constructorRef ?: ProfileSetting::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            ProfileSettingInputType::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Required properties have no default, so they are still checked before the
        // default-argument constructor is invoked.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (inputType == null) {
            throw Util.missingProperty("inputType", "inputType", reader)
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        } else if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        } else if (displayOrder == null) {
            throw Util.missingProperty("displayOrder", "displayOrder", reader)
        } else if (icons == null) {
            throw Util.missingProperty("icons", "icons", reader)
        } else if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        } else {
            // false and null fill the two trailing property slots; their mask bits are never
            // cleared from -1, so the constructor substitutes its defaults, and the final null
            // fills the marker slot. Example: only showOnNonMutual absent gives -1 with 4, 0x10
            // and 0x100 cleared, which is -277, leaving bit value 2 set so the default
            // showOnNonMutual applies.
            return localConstructor.newInstance(id, showOnNonMutual, isFilterable, inputType, maxAllowed, text, category, displayOrder, isShowOnProfileUserEditable, icons, options_, false, null, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProfileSetting?) {
        // Null is rejected rather than written; callers that need null output wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written, defaulted ones included, in the same order as options; the
        // two constructor properties without JSON keys are not emitted.
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("showOnNonMutual")
        this.booleanAdapter.toJson(writer, value_.showOnNonMutual)
        writer.name("isFilterable")
        this.booleanAdapter.toJson(writer, value_.isFilterable)
        writer.name("inputType")
        this.profileSettingInputTypeAdapter.toJson(writer, value_.inputType)
        writer.name("maxAllowed")
        this.intAdapter.toJson(writer, value_.maxAllowed)
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.name("category")
        this.intAdapter.toJson(writer, value_.category)
        writer.name("displayOrder")
        this.intAdapter.toJson(writer, value_.displayOrder)
        writer.name("isShowOnProfileUserEditable")
        this.booleanAdapter.toJson(writer, value_.isShowOnProfileUserEditable)
        writer.name("icons")
        this.listOfStringAdapter.toJson(writer, value_.icons)
        writer.name("options")
        this.listOfProfileSettingOptionAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String {
        val name = "ProfileSetting"
        // 36 is exactly the length of GeneratedJsonAdapter(ProfileSetting).
        val capacity = 36
        val builder: StringBuilder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append(name).append(')').toString()
    }
}

/*
 * Converts ProfileSettingCategory to and from JSON with Moshi, mapping the keys categoryId,
 * categoryName, userProfileAttributes and filters onto the class's fields. Reading matches each
 * key against a prebuilt options table and hands each value to a per-type adapter. A bit mask
 * records which of the defaulted lists appeared. When both appeared it calls the primary
 * constructor; otherwise it reflectively calls the synthetic defaults constructor and caches that
 * lookup. Writing emits all four keys in a fixed order.
 */
package com.aa.swipe.profile.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileSettingCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileSettingCategory>() {
    /**
     * The index of each name is what selectName returns, so this order must match the branches 0
     * to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categoryId", "categoryName",
        "userProfileAttributes", "filters"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "categoryName")
    private val listOfProfileSettingAdapter: JsonAdapter<List<ProfileSetting>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileSetting::class.java),
        emptySet(), "userProfileAttributes")

    /**
     * Filled on the first read that lacks a list and reused afterwards; volatile so other threads
     * see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileSettingCategory>? = null
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProfileSettingCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileSettingCategory {
        reader.beginObject()
        var id: Int? = null
        var categoryName: String? = null
        var userProfileAttributes: List<ProfileSetting>? = null
        var userProfileFilters: List<ProfileSetting>? = null
        // All bits start set; bit 2 is cleared when userProfileAttributes is read and bit 3 when
        // filters is read, matching those parameters' positions in the constructor.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so extra
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than treated as absent; a
                    // repeated key overwrites the earlier value.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "categoryId", reader)
                    }
                }
                1 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "categoryName", reader)
                    }
                }
                2 -> {
                    userProfileAttributes = listOfProfileSettingAdapter.fromJson(reader)
                    if (userProfileAttributes == null) {
                        throw Util.unexpectedNull("userProfileAttributes", "userProfileAttributes", reader)
                    }
                    // 0xfffffffb is -1 with bit 2 (value 4) cleared.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userProfileFilters = listOfProfileSettingAdapter.fromJson(reader)
                    if (userProfileFilters == null) {
                        throw Util.unexpectedNull("userProfileFilters", "filters", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this branch runs only when both lists
        // were read non-null, which makes the casts hold. For example, JSON without filters leaves
        // the mask at 0xfffffffb and takes the else branch.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProfileSettingCategory(
                id = id ?: throw Util.missingProperty("id", "categoryId", reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
                userProfileAttributes = userProfileAttributes as List<ProfileSetting>,
                userProfileFilters = userProfileFilters as List<ProfileSetting>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProfileSettingCategory> =
                this.constructorRef ?:
                    ProfileSettingCategory::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Set bits in the mask tell the synthetic constructor which parameters to default, so
            // a missing filters key becomes an empty list; absent id or categoryName still throws
            // missingProperty.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "categoryId", reader),
                categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
                userProfileAttributes,
                userProfileFilters,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileSettingCategory?) {
        // Null is refused; wrap the adapter with nullSafe to write a null category.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.id)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("userProfileAttributes")
        listOfProfileSettingAdapter.toJson(writer, value_.userProfileAttributes)
        writer.name("filters")
        listOfProfileSettingAdapter.toJson(writer, value_.userProfileFilters)
        writer.endObject()
    }
}

/*
 * Reads and writes Package objects as JSON objects with Moshi. fromJson matches each key against a
 * fixed name table and decodes it with a delegate adapter for its type. It also keeps a bit mask
 * recording whether strikethroughPrice, the one defaulted field, was seen. It then either calls
 * the Package constructor directly or calls a reflected constructor that applies the default.
 * toJson writes all twelve fields in the table's order, and the reflected constructor is cached in
 * constructorRef after its first lookup.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are obtained from the given Moshi once, when the adapter is built, and reused
 * for every read and write.
 */
class PackageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Package>() {
    /**
     * Each name's position here is the index selectName returns, so this order must stay in step
     * with branches 0 to 11 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayOrder",
        "vendorProductId", "type", "description", "isDefault", "price", "strikethroughPrice",
        "pricePerUnit", "perUnitDescription", "unitPriceGroup", "count", "highlightDescription")

    /**
     * Shared by displayOrder and count, as stringAdapter is shared by the three required strings
     * and floatAdapter by price and pricePerUnit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "displayOrder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vendorProductId")

    /**
     * Used for type, perUnitDescription and highlightDescription, which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isDefault")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "price")

    /**
     * Looked up by the boxed Float class so that a JSON null for strikethroughPrice decodes to
     * null instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "strikethroughPrice")

    /**
     * The initial capacity 29 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Package").append(')') }

    /**
     * Every local starts null, so after the loop null means the key was absent or, for nullable
     * fields, held null; required fields tell these apart by throwing unexpectedNull while reading
     * and missingProperty afterwards.
     */
    override fun fromJson(reader: JsonReader): Package {
        var displayOrder: Int? = null
        var vendorProductId: String? = null
        var type: String? = null
        var description: String? = null
        var isDefault: Boolean? = null
        var price: Float? = null
        var strikethroughPrice: Float? = null
        var pricePerUnit: Float? = null
        var perUnitDescription: String? = null
        var unitPriceGroup: String? = null
        var count: Int? = null
        var highlightDescription: String? = null
        // All 32 bits start set; bit 6 stands for strikethroughPrice, constructor parameter index
        // 6, and it is cleared once that key is read, so a value of -1 means the key never
        // appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name or -1; a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here and reports the
                    // reader's path.
                    displayOrder = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
                        "displayOrder", reader)
                }
                1 -> {
                    vendorProductId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorProductId",
                        "vendorProductId", reader)
                }
                2 -> {
                    // A JSON null and an absent key both leave type null; it has no default, so
                    // null is passed to the constructor as is.
                    type = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                }
                4 -> {
                    isDefault = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                }
                5 -> {
                    price = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                6 -> {
                    strikethroughPrice = this.nullableFloatAdapter.fromJson(reader)
                    // Bit 6 is cleared even when the value was null, so an explicit null is passed
                    // as given and not replaced by the default: -1 and the inverse of 64 gives
                    // 0xffffffbf.
                    mask0 = mask0 and (1L shl 6).inv().toInt()
                }
                7 -> {
                    pricePerUnit = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricePerUnit",
                        "pricePerUnit", reader)
                }
                8 -> {
                    perUnitDescription = this.nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    unitPriceGroup = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPriceGroup",
                        "unitPriceGroup", reader)
                }
                10 -> {
                    count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }
                11 -> {
                    highlightDescription = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read: call the primary constructor, else the synthetic defaults one
        return if (mask0 == 0xffffffbf.toInt()) {
            // Reached when the mask is -1 with only bit 6 cleared, meaning strikethroughPrice was
            // present; any required field still null here was absent and fails with
            // missingProperty.
            Package(displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
                vendorProductId ?: throw Util.missingProperty("vendorProductId", "vendorProductId", reader), type,
                description ?: throw Util.missingProperty("description", "description", reader), isDefault ?:
                        throw Util.missingProperty("isDefault", "isDefault", reader), price ?:
                        throw Util.missingProperty("price", "price", reader), strikethroughPrice,
                pricePerUnit ?: throw Util.missingProperty("pricePerUnit", "pricePerUnit", reader),
                perUnitDescription, unitPriceGroup ?: throw Util.missingProperty("unitPriceGroup",
                    "unitPriceGroup", reader), count ?: throw Util.missingProperty("count", "count", reader),
                highlightDescription)
        } else {
            // This constructor takes the twelve properties, then an Int mask and a marker
            // argument; strikethroughPrice uses the boxed Float class to match its nullable
            // parameter, and the lookup runs only on the first read that lacks that key.
            val localConstructor: Constructor<Package> = this.constructorRef ?: Package::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, Float::class.java, Float::class.javaObjectType, Float::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 with bit 6 still set makes the constructor use the default null for
            // strikethroughPrice; the trailing null fills the marker parameter.
            localConstructor.newInstance(displayOrder ?: throw Util.missingProperty("displayOrder",
                    "displayOrder", reader), vendorProductId ?: throw Util.missingProperty("vendorProductId",
                    "vendorProductId", reader), type, description ?: throw Util.missingProperty("description",
                    "description", reader), isDefault ?: throw Util.missingProperty("isDefault",
                    "isDefault", reader), price ?: throw Util.missingProperty("price", "price", reader), strikethroughPrice,
                pricePerUnit ?: throw Util.missingProperty("pricePerUnit", "pricePerUnit", reader),
                perUnitDescription, unitPriceGroup ?: throw Util.missingProperty("unitPriceGroup",
                    "unitPriceGroup", reader), count ?: throw Util.missingProperty("count", "count", reader),
                highlightDescription, mask0, null)
        }
    }

    /**
     * Writes every property in the name table's order, nullable ones through the nullable
     * adapters; a null Package is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Package?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayOrder")
        this.intAdapter.toJson(writer, value_.displayOrder)
        writer.name("vendorProductId")
        this.stringAdapter.toJson(writer, value_.vendorProductId)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("isDefault")
        this.booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("price")
        this.floatAdapter.toJson(writer, value_.price)
        writer.name("strikethroughPrice")
        // A null strikethroughPrice is handed to the writer as a null value; whether its name is
        // emitted depends on the writer's serializeNulls setting.
        this.nullableFloatAdapter.toJson(writer, value_.strikethroughPrice)
        writer.name("pricePerUnit")
        this.floatAdapter.toJson(writer, value_.pricePerUnit)
        writer.name("perUnitDescription")
        this.nullableStringAdapter.toJson(writer, value_.perUnitDescription)
        writer.name("unitPriceGroup")
        this.stringAdapter.toJson(writer, value_.unitPriceGroup)
        writer.name("count")
        this.intAdapter.toJson(writer, value_.count)
        writer.name("highlightDescription")
        this.nullableStringAdapter.toJson(writer, value_.highlightDescription)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Package>? = null
}

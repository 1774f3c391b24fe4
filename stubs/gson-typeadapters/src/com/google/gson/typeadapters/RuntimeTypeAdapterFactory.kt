// Stand-in for Gson's RuntimeTypeAdapterFactory (the gson "extras" class; the served gson-extras has no fallback
// subtype, which the live module's realtime messages and announcements register): reads and writes a polymorphic
// base type by a label field, the live module's calls only.
package com.google.gson.typeadapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean,
) : TypeAdapterFactory {
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()
    private var defaultSubtype: Class<*>? = null

    /** Objects whose label is [label] read as [type]. */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /** Objects with a label no subtype is registered for (or none) read as [type]. */
    fun registerDefaultSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> {
        defaultSubtype = type
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val jsonAdapter = gson.getAdapter(JsonElement::class.java)
        val delegates = (labelToSubtype.values + listOfNotNull(defaultSubtype)).distinct()
            .associateWith { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = jsonAdapter.read(reader)
                if (element == null || element.isJsonNull) return null
                val json = element.asJsonObject
                val label = json.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                val subtype = label?.let { labelToSubtype[it] } ?: defaultSubtype
                    ?: throw JsonParseException("cannot read $baseType with $typeFieldName $label: no subtype registered")
                if (!maintainType) json.remove(typeFieldName)
                @Suppress("UNCHECKED_CAST")
                return delegates.getValue(subtype).fromJsonTree(json) as R
            }

            override fun write(writer: JsonWriter, value: R?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                val subtype = (value as Any).javaClass
                @Suppress("UNCHECKED_CAST")
                val delegate = (delegates[subtype] ?: gson.getDelegateAdapter(this@RuntimeTypeAdapterFactory, TypeToken.get(subtype))) as TypeAdapter<Any>
                val json = delegate.toJsonTree(value).asJsonObject
                val label = subtypeToLabel[subtype]
                if (!maintainType && label != null) {
                    val labelled = JsonObject()
                    labelled.addProperty(typeFieldName, label)
                    json.entrySet().forEach { labelled.add(it.key, it.value) }
                    jsonAdapter.write(writer, labelled)
                } else {
                    jsonAdapter.write(writer, json)
                }
            }
        }.nullSafe()
    }

    companion object {
        /** A factory for [baseType] labelled by [typeFieldName]; [maintainType] keeps the label in the subtype's JSON. */
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}

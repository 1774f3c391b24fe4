package com.meetme.gson.adapters.kotlin

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.AbstractMap
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

internal class KotlinTypeAdapter<T : Any>(
        private val constructor: KFunction<T>,
        private val binder: DeserializationBinder<T>,
        private val delegate: TypeAdapter<T>
) : TypeAdapter<T>() {
    override fun e(reader: JsonReader): T? {
        // An invalid binder fails only when a value is read, with an IllegalArgumentException.
        require(binder.isValid) { "The DeserializationBinder could not validate this type for deserialization" }

        // Set up an array to hold the incoming value for each binding.
        val bindings = binder.bindings
        val size = constructor.parameters.size
        // Slots 0 until size line up with constructor parameters by index; later slots hold
        // properties set after construction. absentMarker separates "never read" from an explicit
        // JSON null.
        val valueParameterArray = Array(bindings.size) { absentMarker } as Array<Any?>

        // Iterate over the values in the JsonObject and set up the value
        // parameter array.

        reader.b()
        while (reader.i()) {
            // Attempt to find the binding for the given JSON name.
            val name = reader.q()
            // An exact name match wins over any alternate, so one binding's alternate cannot take
            // a key that is another binding's primary name.
            val index = bindings.indexOfFirst { it?.name == name }
                    .takeIf { it != -1 }
                    ?: bindings.indexOfFirst { it?.alternates?.contains(name) ?: false }

            // Try again and see if it's just an alternate.

            val binding = bindings.getOrNull(index)

            // If the binding is still missing, just skip this JSON entry.
            if (binding == null) {
                reader.G()
                continue
            }

            // If this is a duplicate entry, fail.
            if (valueParameterArray[index] != absentMarker) {
                // A name and its alternate share one slot, so JSON carrying both fails here.
                throw JsonParseException("Multiple values for '${binding.typeName}.${binding.property.name}' at ${reader.path}")
            }
            valueParameterArray[index] = binding.adapter.e(reader)

            // If the value is null but not marked as nullable, fail.
            if (valueParameterArray[index] == null && !binding.property.returnType.isMarkedNullable) {
                throw JsonParseException("Non-null value '${binding.typeName}.${binding.property.name}' was null at ${reader.path}")
            }
        }
        reader.g()

        // Iterate over all the parameters in the constructor. If we still
        // don't have a value for a parameter at this point, then we have to
        // decide what to do. If the parameter is optional or nullable, then
        // the constructor will assign a default value. Otherwise, we have to
        // fail.
        for (index in 0 until size) {
            // If we have a value, then don't do anything.
            if (valueParameterArray[index] != absentMarker) continue

            // If the parameter is either optional or nullable, don't do
            // anything.
            val parameter = constructor.parameters[index]

            // Optional parameters stay absent so callBy applies their defaults. Required nullable
            // ones become null. Only required non-null ones fail.
            if (!(parameter.isOptional)) {
                if (!parameter.type.isMarkedNullable) {
                    // Entries of bindings may be null, hence the safe calls in the message.
                    val binding = bindings.getOrNull(index)
                    throw JsonParseException("Required value '${binding?.typeName}.${constructor.parameters[index].name}' is missing at '${reader.path}.${binding?.name}'")
                }

                // Set the null value on the value map entry.
                valueParameterArray[index] = null
            }
        }

        // If we didn't receive particular values that our type needs, use
        // the defaults.
        val parameterMap = IndexedParameterMap(constructor.parameters, valueParameterArray)

        val result = constructor.callBy(parameterMap)
        // Properties outside the constructor are assigned on the built instance. Absent ones are
        // skipped, keeping the constructor's value.
        for (index in size until bindings.size) {
            val binding = bindings[index]!!
            binding.assignValue(result, valueParameterArray[index])
        }
        return result
    }

    private class IndexedParameterMap(private val parameterKeys: List<KParameter>, private val parameterValues: Array<Any?>) : HashMap<KParameter, Any?>() {
        /**
         * Lookups use key.index, so the value array must follow constructor parameter order.
         * Absent slots report as missing, so callBy treats them as omitted.
         */
        override fun containsKey(key: KParameter): Boolean = parameterValues[key.index] != absentMarker
        override fun get(key: KParameter): Any? = parameterValues[key.index].takeIf { it != absentMarker }
        override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
            get() {
                val entries =
                        parameterKeys.withIndex().map { (index, parameter) -> AbstractMap.SimpleEntry(parameter, parameterValues[index]) }
                return entries.filterTo(mutableSetOf<MutableMap.MutableEntry<KParameter, Any?>>()) { it.value != absentMarker }
            }
    }

    data class Binding<K, P>(
            val name: String,
            val adapter: TypeAdapter<P>,
            val property: KProperty1<K, P>,
            val parameter: KParameter?,
            val typeName: String,
            val alternates: List<String> = emptyList()
    ) {
        /**
         * Skipping absentMarker leaves the property as construction set it.
         */
        fun assignValue(result: K, value: P) {
            @Suppress("UNCHECKED_CAST")
            if (value != absentMarker) (property as KMutableProperty1<K, P>)[result] = value
        }
    }


    @Throws(IOException::class)
    override fun g(out: JsonWriter, value: T?) {
        delegate.g(out, value)
    }
}

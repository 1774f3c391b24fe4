/*
 * Gives Gson a custom adapter for ConfigWithExperiments and its subtypes. Reading parses the whole
 * payload into a generic JsonElement tree, then separately converts its experimentsToLog member
 * into a map of experiment infos, and hands both to the ConfigWithExperiments constructor. Writing
 * emits only the stored element.
 */
package io.wondrous.sns.api.tmg.config.internal

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments

class ConfigWithExperimentsTypeAdapterFactory : TypeAdapterFactory {

    /**
     * A TypeToken keeps the map's generic key and value types, which a plain class literal would
     * lose to erasure.
     */
    companion object {
        /** Generic type of the experiments map **/
        private val experimentsType = object : TypeToken<Map<String, TmgExperimentInfo>>() {}.type
    }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        // Returning null makes Gson fall through to the next factory, so every other type is
        // unaffected.
        if (!ConfigWithExperiments::class.java.isAssignableFrom(rawType)) {
            // Not the type this factory wants to intercept
            return null
        }

        // Gson's JsonElement adapter is looked up once here and reused by both read and write.
        val delegateAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<ConfigWithExperiments>() {
            override fun write(out: JsonWriter, value: ConfigWithExperiments) {
                delegateAdapter.write(out, value.jsonElement)
            }

            override fun read(reader: JsonReader): ConfigWithExperiments? {
                // Deserialisation is a little more involved
                val json: JsonElement = delegateAdapter.read(reader)

                // Grab remote experiments and deserialize them separately
                val delegate = json.asJsonObject
                val remoteExperimentsAsJson = delegate.get("experimentsToLog")
                val remoteExperiments = gson.fromJson<Map<String, TmgExperimentInfo>>(
                    remoteExperimentsAsJson,
                    experimentsType
                )

                // The full parsed tree, experiments included, is kept so that write can reproduce
                // it.
                return ConfigWithExperiments(json, remoteExperiments)
            }
        } as TypeAdapter<T>
    }

}

package io.wondrous.sns.api.tmg.common

import com.google.gson.JsonObject

/**
 * JSON patch object backed by a [JsonObject].
 */
abstract class JsonPatch(val json: JsonObject = JsonObject()) {

    /**
     * Register this adapter so a patch serializes as exactly its [json] contents.
     */
    companion object {
        /** GSON adapter to serialize a [JsonPatch] **/
        @JvmStatic
        fun createTypeAdapter() = JsonPatchTypeAdapter()
    }
}

/*
 * Turns one entry of a batch profile reply into a TmgBatchProfile without throwing on malformed
 * entries. A missing, null or non-numeric status yields 404 with the shared empty profile. Only
 * status 200 decodes the body, and any other code keeps its status with the empty profile, so for
 * example 403 becomes status 403 and an empty body.
 */
package io.wondrous.sns.api.tmg.profile

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile

import java.lang.reflect.Type

class TmgProfileBatchDeserializer : JsonDeserializer<TmgBatchProfile> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TmgBatchProfile {
        // Entries that are null or not objects fall back to a 404 with an empty profile
        if (json.isJsonNull || !json.isJsonObject) {
            return TmgBatchProfile(status = 404, body = ProfileResponse.emptyResponse)
        }

        // The as? cast gives null when status is absent, JSON null, an object or an array.
        val statusElement: JsonPrimitive? = json.asJsonObject.get("status") as? JsonPrimitive
        if (statusElement == null || !statusElement.isNumber) {
            return TmgBatchProfile(status = 404, body = ProfileResponse.emptyResponse)
        }

        val statusCode = statusElement.asNumber.toInt()
        val body = when(statusCode) {
            200 -> {
                // The body is decoded through the context, so adapters registered for
                // ProfileResponse apply.
                context.deserialize<ProfileResponse>(json.asJsonObject.get("body"), ProfileResponse::class.java)
            }
            else -> {
                ProfileResponse.emptyResponse
            }
        }

        return TmgBatchProfile(status = statusCode, body = body)
    }

}

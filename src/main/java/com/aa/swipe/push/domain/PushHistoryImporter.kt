/*
 * Turns pasted JSON text into a stored push history entry. importPayload rejects blank input,
 * invalid JSON, empty objects and payloads already in the repository, then inserts the item and
 * returns Success. Success carries a warning when checkRecipientUserId finds a recipient id that
 * differs from the session's.
 */
package com.aa.swipe.push.domain

import com.elvodex.network.id.SessionStore
import org.json.JSONException
import org.json.JSONObject
import app.push.dao.PushHistoryItem
import app.push2.PushItemRepository
import java.util.Date

class PushHistoryImporter(
    private val pushHistoryRepo: PushItemRepository,
    private val userIdProvider: SessionStore
) {
    sealed class ImportResult {
        data class Error(val message: String) : ImportResult()
        data class Success(val warning: String? = null) : ImportResult()
    }

    /**
     * Gives a warning only when the payload has a non-blank recipient field that differs from the
     * session's user id. A missing field reads as blank and yields null.
     */
    fun checkRecipientUserId(jsonObject: JSONObject): String? {
        val encryptedRecipientUserId = jsonObject.optString(KEY_ENCRYPTED_RECIPIENT_USER_ID, "")
        if (encryptedRecipientUserId.isBlank()) return null
        if (encryptedRecipientUserId == userIdProvider.getUserId()) return null
        return "This push was intended for a different user. It may not behave as expected."
    }

    suspend fun importPayload(jsonInput: String): ImportResult {
        val trimmed = jsonInput.trim()
        if (trimmed.isBlank()) {
            return ImportResult.Error("Input is empty")
        }

        val jsonObject = try {
            JSONObject(trimmed)
        } catch (e: JSONException) {
            return ImportResult.Error("Invalid JSON: ${e.message}")
        }

        // Input such as "{}" parses without error, so an empty object has to be rejected here.
        if (jsonObject.length() == 0) {
            return ImportResult.Error("JSON object is empty — expected at least one key/value pair")
        }

        val recipientWarning = checkRecipientUserId(jsonObject)

        val payloadString = jsonObject.toString()

        // Duplicate check: parse each existing item's payload and compare it
        // key by key with the new payload.
        val existingItems = pushHistoryRepo.getPushItems()
        // Every stored item is parsed and compared in turn, and the first match ends the import
        // before anything is written.
        for (item in existingItems) {
            if (isDuplicatePayload(item.payload, jsonObject)) {
                return ImportResult.Error("This push payload already exists in your history")
            }
        }

        // Imported items get the current time and the session's user id, and are always marked as
        // not received in the foreground.
        val pushItem = PushHistoryItem(
            userId = userIdProvider.getUserId(),
            timestampMilli = Date().time,
            wasAppInForeground = false,
            payload = payloadString
        )
        pushHistoryRepo.insertPushItem(pushItem)
        return ImportResult.Success(warning = recipientWarning)
    }

    /**
     * Compares two JSON objects by their key sets and the string value of each key.
     */
    fun isDuplicatePayload(existingPayload: String, importedJson: JSONObject): Boolean {
        // Values are compared as strings, so {"a":1} and {"a":"1"} count as duplicates. A stored
        // payload that fails to parse never counts as a duplicate.
        return try {
            val existing = JSONObject(existingPayload)
            val existingKeys = existing.keys().asSequence().toSet()
            val newKeys = importedJson.keys().asSequence().toSet()
            if (existingKeys != newKeys) return false
            existingKeys.all { key ->
                existing.optString(key) == importedJson.optString(key)
            }
        } catch (e: JSONException) {
            false
        }
    }

    companion object {
        private const val KEY_ENCRYPTED_RECIPIENT_USER_ID = "encrypted_recipient_user_id"
    }
}

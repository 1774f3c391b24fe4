package io.wondrous.sns.preference

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import json.JsonParser
import reflect.SnsIds

open class GsonPreference<T>(
    preferences: SharedPreferences,
    key: String,
    val defaultValue: T,
    val typeToken: SnsIds<T>,
    val gson: JsonParser = JsonParser()) : BasePreference<T>(preferences, key) {

    /**
     * A missing key or a stored string that is not valid JSON reads as defaultValue instead of
     * throwing.
     */
    override fun readValue(): T = try {
        gson.fromJson(prefs.getString(key, null), typeToken.getType()) ?: defaultValue
    } catch (e: JsonSyntaxException) {
        defaultValue
    }

    override fun writeValue(data: T?) {
        // Null removes the key, so the next read returns defaultValue.
        if (data == null) {
            save(prefs.edit().remove(key))
        } else {
            val json = gson.toJson(data)
            save(prefs.edit().putString(key, json))
        }
    }
}

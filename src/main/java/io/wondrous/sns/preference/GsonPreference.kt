/*
 * Stores one value of type T in shared preferences as a JSON string. Gson and the TypeToken keep
 * generic types intact. get and set go through readValue and writeValue, and a missing or
 * malformed entry reads back as defaultValue.
 */
package io.wondrous.sns.preference

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class GsonPreference<T>(
    preferences: SharedPreferences,
    key: String,
    val defaultValue: T,
    val typeToken: TypeToken<T>,
    val gson: Gson = Gson()) : BasePreference<T>(preferences, key) {

    override fun get(): T = readValue()

    override fun set(value: T) = writeValue(value)

    fun readValue(): T = try {
        // An absent key passes null to fromJson, which returns null, so the elvis falls back to
        // defaultValue.
        gson.fromJson(preferences.getString(key, null), typeToken.type) ?: defaultValue
    } catch (e: JsonSyntaxException) {
        defaultValue
    }

    fun writeValue(data: T?) {
        if (data == null) {
            // Writing null removes the key rather than storing the JSON text "null".
            delete()
        } else {
            val json = gson.toJson(data)
            persist(preferences.edit().putString(key, json))
        }
    }

    protected open fun delete() = persist(preferences.edit().remove(key))
}

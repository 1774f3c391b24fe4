/*
 * Read-only typed access to module settings by key, where each read falls back to a default the
 * caller gives.
 */
package io.wondrous.sns.profile.modular.data

interface ProfileModulePayload {
    fun getString(key: String, defaultValue: String?): String?
    fun getBool(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
}

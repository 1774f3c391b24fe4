/*
 * Empty payload singleton: every lookup ignores its key and returns the caller's default, null
 * included.
 */
package io.wondrous.sns.profile.modular.data

object ProfileModuleNoopPayload : ProfileModulePayload {
    override fun getString(key: String, defaultValue: String?): String? = defaultValue
    override fun getBool(key: String, defaultValue: Boolean): Boolean = defaultValue
    override fun getInt(key: String, defaultValue: Int): Int = defaultValue
}

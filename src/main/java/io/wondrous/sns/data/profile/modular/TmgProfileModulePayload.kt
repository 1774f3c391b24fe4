/*
 * Adapts a ConfigContainer to the ProfileModulePayload interface. Each typed getter passes the key
 * and default straight to the config. Equality and hash code depend only on that config, so two
 * payloads built over equal configs compare equal.
 */
package io.wondrous.sns.data.profile.modular

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.profile.modular.data.ProfileModulePayload

class TmgProfileModulePayload(
    private val config: ConfigContainer = EmptyConfigContainer()
) : ProfileModulePayload {

    override fun equals(other: Any?): Boolean {
        // Objects of any other type fall back to super.equals, so only payloads are compared by
        // config.
        return if (other !is TmgProfileModulePayload) super.equals(other) else this.config == other.config
    }

    override fun hashCode(): Int = config.hashCode()

    override fun getBool(key: String, defaultValue: Boolean) = config.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = config.getInt(key, defaultValue)

    override fun getString(key: String, defaultValue: String?) = config.getString(key, defaultValue)
}

/*
 * Exposes an Android Bundle as a module payload by forwarding each typed read to the Bundle.
 */
package io.wondrous.sns.profile.modular.data

import android.os.Bundle

class ProfileModuleBundlePayload(val bundle: Bundle) : ProfileModulePayload {
    /**
     * A key that is absent or holds another type yields the default.
     */
    override fun getBool(key: String, defaultValue: Boolean): Boolean = bundle.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int = bundle.getInt(key, defaultValue)

    override fun getString(key: String, defaultValue: String?): String? = bundle.getString(key, defaultValue)
}

/*
 * Holds an authentication token with its type, expiry and optional password, and moves it in and
 * out of Android Intent extras and Bundles under fixed keys. putInIntent and putInBundle write the
 * same keys, and fromBundle reads them back. fromBundle returns null unless the type, token and
 * expiration keys are all present. A null or empty password is never written, so it reads back as
 * null. equals and hashCode compare all four fields.
 */
package com.aa.swipe.auth

import android.content.Intent
import android.os.Bundle

class AccessToken @JvmOverloads constructor(

    val type: AccessTokenType,

    val token: String,

    val expiration: Long,

    val password: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        if (type != other.type) return false
        if (token != other.token) return false
        if (expiration != other.expiration) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with multiplier 31 in the same order equals checks them, and a null
        // password adds 0, so equal tokens always get equal hashes.
        var result = type.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessToken(type=$type, token=$token, expiration=$expiration, password=$password)"
    }

    companion object {

        /**
         * Writers and fromBundle share these keys, so renaming one stops fromBundle from finding
         * values stored under the old name.
         */
        private const val TYPE = "accessTokenType"
        private const val TOKEN = "accessToken"
        private const val EXP = "expiration"
        private const val PASSWORD = "tokenPassword"

        fun putInIntent(token: AccessToken?, intent: Intent) {
            if (token == null) return
            intent.putExtra(TYPE, token.type.value)
            intent.putExtra(TOKEN, token.token)
            intent.putExtra(EXP, token.expiration)
            // An empty password is skipped as well as a null one, so after a round trip "" comes
            // back as null.
            if (token.password != null && token.password.length > 0) {
                intent.putExtra(PASSWORD, token.password)
            }
        }

        fun putInBundle(token: AccessToken?, bundle: Bundle?) {
            if (bundle == null || token == null) return
            bundle.putString(TYPE, token.type.value)
            bundle.putString(TOKEN, token.token)
            bundle.putLong(EXP, token.expiration)
            if (token.password != null && token.password.length > 0) {
                bundle.putString(PASSWORD, token.password)
            }
        }

        fun fromBundle(bundle: Bundle?): AccessToken? = if (bundle == null) {
            null
        } else if (bundle.containsKey(TYPE) && bundle.containsKey(TOKEN) && bundle.containsKey(EXP)) {
            // fromValue matches ignoring case, so a missing or unknown type string becomes SMS.
            val type = AccessTokenType.fromValue(bundle.getString(TYPE))
            // Presence is already checked, so these defaults apply only if a stored value is null
            // or of another type.
            val token = bundle.getString(TOKEN, "")
            val expiration = bundle.getLong(EXP, 0)
            val password = bundle.getString(PASSWORD)
            AccessToken(type, token, expiration, password)
        } else {
            null
        }
    }
}

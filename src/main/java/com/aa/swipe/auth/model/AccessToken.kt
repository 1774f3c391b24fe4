/*
 * Holds a sign-in token with its type, expiry and an optional password, and moves it into and out
 * of Intent extras and Bundles under fixed keys. Both writers store the type as its string value,
 * and fromBundle turns that string back into a type through AccessTokenType.fromValue.
 */
package com.aa.swipe.auth.model

import android.content.Intent
import android.os.Bundle

class AccessToken @JvmOverloads constructor(
    val type: AccessTokenType,
    val token: String,
    val expiration: Long,
    val password: String? = null,
) {

    // region Equals/Hash/ToString

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessToken) return false

        // All four fields are compared, the same fields hashCode mixes, so equal tokens hash
        // alike.
        if (type != other.type) return false
        if (token != other.token) return false
        if (expiration != other.expiration) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expiration.hashCode()
        // A null password contributes 0 to the hash.
        result = 31 * result + (password?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessToken(type=$type, token=$token, expiration=$expiration, password=$password)"
    }

    // endregion

    companion object {

        private const val TYPE = "accessTokenType"
        private const val TOKEN = "accessToken"
        private const val EXP = "expiration"
        private const val PASSWORD = "tokenPassword"

        fun fromBundle(data: Bundle?): AccessToken? {
            // The password key is optional. A Bundle missing any of the other three keys yields
            // null.
            return if (data == null ||
                !data.containsKey(TYPE) ||
                !data.containsKey(TOKEN) ||
                !data.containsKey(EXP)
            ) {
                null
            } else {
                // The defaults "" and 0L apply only when a key is present but holds null or a
                // value of another type.
                AccessToken(
                    type = AccessTokenType.fromValue(data.getString(TYPE)),
                    token = data.getString(TOKEN, ""),
                    expiration = data.getLong(EXP, 0L),
                    password = data.getString(PASSWORD)
                )
            }
        }

        fun putIntoIntent(token: AccessToken?, intent: Intent) {
            // A null token writes nothing to the intent.
            if (token == null) return

            intent.putExtra(TYPE, token.type.value)
            intent.putExtra(TOKEN, token.token)
            intent.putExtra(EXP, token.expiration)

            val password = token.password
            // A zero-length password is not written, so fromBundle reads it back as null, and the
            // restored token is then not equal to the original.
            if (password != null && password.isNotEmpty()) {
                intent.putExtra(PASSWORD, token.password)
            }
        }

        fun putIntoBundle(token: AccessToken?, bundle: Bundle?) {
            // Nothing is written if either argument is null.
            if (bundle == null || token == null) return

            bundle.putString(TYPE, token.type.value)
            bundle.putString(TOKEN, token.token)
            bundle.putLong(EXP, token.expiration)

            val password = token.password
            if (password != null && password.isNotEmpty()) {
                bundle.putString(PASSWORD, token.password)
            }
        }
    }
}

/*
 * Maps the sign-in provider to its stored string. fromValue ignores case and returns SMS for any
 * other value, including null.
 */
package com.aa.swipe.auth.model

enum class AccessTokenType(val value: String) {
    FACEBOOK("facebook"),
    SMS("sms");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AccessTokenType {
            return when {
                FACEBOOK.value.equals(value, true) -> FACEBOOK
                else -> SMS
            }
        }
    }
}

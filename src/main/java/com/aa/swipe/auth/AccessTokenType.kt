package com.aa.swipe.auth

enum class AccessTokenType(val value: String) {

    FACEBOOK("facebook"),
    SMS("sms");

    companion object {

        // Falls back to SMS when no type matches the given value
        @JvmStatic
        fun fromValue(value: String?): AccessTokenType {
            AccessTokenType.values().run {
                forEach {
                    // Case is ignored, so "FACEBOOK" and "facebook" both give FACEBOOK.
                    if (it.value.equals(value, ignoreCase = true)) {
                        return it
                    }
                }
            }
            return SMS
        }
    }
}

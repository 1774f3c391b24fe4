/*
 * Reduces a phone number string to its digits by removing every run of non-digit characters.
 */
package com.aa.swipe.auth.sms

import android.text.TextUtils

object PhoneNumberUtil {
    fun digitsOnly(phoneNumber: String): String? {
        val newPhoneNumber: String
        // Empty input is returned as is; for example "+1 (555) 010-2000" becomes "15550102000".
        newPhoneNumber = if (!TextUtils.isEmpty(phoneNumber)) {
            // Strip every non-digit character
            val phoneNumberRegex = Regex("\\D+")
            phoneNumberRegex.replace(phoneNumber, "")
        } else {
            phoneNumber
        }

        return newPhoneNumber
    }
}

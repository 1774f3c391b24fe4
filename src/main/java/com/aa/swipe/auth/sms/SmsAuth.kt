/*
 * Serializable, mutable holder for phone number, country code, access token and expiration, all
 * nullable.
 */
package com.aa.swipe.auth.sms

import java.io.Serializable

class SmsAuth : Serializable {
    var phoneNumber: String? = null
    var countryCode: String? = null
    var accessToken: String? = null
    var expiration: Long? = null
}

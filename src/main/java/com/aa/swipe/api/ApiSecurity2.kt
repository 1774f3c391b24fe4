package com.aa.swipe.api

import java.security.MessageDigest

/**
 * Signs a value with a salt for the app's links (e.g. the `utmContent` a survey or ad click URL
 * carries): the lowercase hex SHA-256 digest of the parts joined in order.
 */
object ApiSecurity2 {
    fun sign(value: String, salt: String): String = generateSignature(arrayOf(value, salt))

    fun hash(value: String, salt: String): String = sign(value, salt)

    fun generateSignature(parts: Array<String>): String =
        MessageDigest.getInstance("SHA-256").digest(parts.joinToString("").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}

/*
 * Adds the public key id to OkHttp's Interceptor; its exceptions extend IOException, so OkHttp
 * reports them as call failures.
 */
package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Interceptor
import java.io.IOException

interface BodyEncryptionInterceptor : Interceptor {

    val publicKeyId: String

    open class BodyEncryptionException : IOException()
    class EncryptionException : BodyEncryptionException()
    class DecryptionException : BodyEncryptionException()
}

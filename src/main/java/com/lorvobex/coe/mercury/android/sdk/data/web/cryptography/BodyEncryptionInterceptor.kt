package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import Cu.B_2
import java.io.IOException

internal interface BodyEncryptionInterceptor : B_2 {

    val publicKeyId: String

    /**
     * Extends IOException so these failures reach callers as I/O errors.
     */
    open class BodyEncryptionException : IOException()
    class EncryptionException : BodyEncryptionException()
    class DecryptionException : BodyEncryptionException()
}

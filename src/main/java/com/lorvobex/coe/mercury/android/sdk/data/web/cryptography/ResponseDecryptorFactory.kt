/*
 * Defines the response decryption step, which returns Undecrypted or Decrypted carrying the
 * response to hand back.
 */
package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Response

interface ResponseDecryptorFactory {

    fun decrypt(originalResponse: Response): DecryptionResult

    sealed interface DecryptionResult {
        object Undecrypted : DecryptionResult
        class Decrypted(val response: Response) : DecryptionResult
    }
}

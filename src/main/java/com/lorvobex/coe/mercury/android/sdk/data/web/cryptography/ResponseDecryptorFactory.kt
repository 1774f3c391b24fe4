package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import Cu.I_2

interface ResponseDecryptorFactory {

    fun decrypt(originalResponse: I_2): DecryptionResult

    /**
     * Undecrypted reports failure; Decrypted holds the response to return.
     */
    sealed interface DecryptionResult {
        object Undecrypted : DecryptionResult
        class Decrypted(val response: I_2) : DecryptionResult
    }
}

/*
 * Holds an in-memory success flag: markVerified sets it and clearVerification resets it.
 */
package com.elvodex.valvolix

class VerificationSessionCache {
    var hasVerifiedSuccessfully: Boolean = false
        private set

    fun markVerified() {
        hasVerifiedSuccessfully = true
    }

    fun clearVerification() {
        hasVerifiedSuccessfully = false
    }
}

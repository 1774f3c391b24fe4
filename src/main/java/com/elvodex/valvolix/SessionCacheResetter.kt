/*
 * Satisfies the resetter contract by clearing the session cache's verified flag and doing nothing
 * else.
 */
package com.elvodex.valvolix

import android.content.Context

class SessionCacheResetter(
    private val context: Context,
    private val sessionCache: VerificationSessionCache,
) : AgeSessionResetter {
    override fun reset() {
        sessionCache.clearVerification()
    }
}

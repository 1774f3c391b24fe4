/*
 * Wraps the Google Play services asynchronous security provider install in a suspending call that
 * returns a Result. updateSecurityProvider suspends a cancellable coroutine, starts the install
 * and hands the continuation to a private listener, which resumes it with success or failure. An
 * exception thrown while starting the install also resumes the coroutine, with that exception as
 * the failure.
 */
package com.aa.swipe.v3.security.domain.repo

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.aa.swipe.v3.ext.resumeQuietly
import com.aa.swipe.v3.security.domain.model.SecurityProviderException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.security.ProviderInstaller

class SecurityProviderRepositoryImpl(private val context: Context) : SecurityProviderRepository {

    override suspend fun updateSecurityProvider(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        try {
            // The call returns at once; the coroutine stays suspended until one of the listener
            // callbacks runs.
            ProviderInstaller.installIfNeededAsync(
                context,
                SecurityProviderCallback(continuation),
            )
        } catch (e: Exception) {
            continuation.resumeQuietly(Result.failure(e))
        }
    }

    private class SecurityProviderCallback(
        private val continuation: CancellableContinuation<Result<Unit>>,
    ) : ProviderInstaller.ProviderInstallListener {
        override fun onProviderInstalled() {
            continuation.resumeQuietly(Result.success(Unit))
        }

        override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            val availability = GoogleApiAvailability.getInstance()

            // A user-resolvable code becomes a SecurityProviderException carrying the code, and
            // any other code becomes a plain Exception, so callers can tell the two cases apart
            // only by the exception type.
            if (availability.isUserResolvableError(errorCode)) {
                continuation.resumeQuietly(
                    Result.failure(SecurityProviderException(errorCode)),
                )
            } else {
                continuation.resumeQuietly(
                    Result.failure(Exception()),
                )
            }
        }
    }
}

package com.aa.swipe.v3.security.domain.repo

import android.content.Context
import android.content.Intent
import apiavailability.ApiAvailability
import com.aa.swipe.v3.ext.resumeQuietly
import com.aa.swipe.v3.security.domain.model.SecurityProviderException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import securityprovider.SecurityProviderUpdater

class SecurityProviderRepositoryImpl(private val context: Context) : SecurityProviderRepository {

    /**
     * Suspends until the callback or the catch block below resumes it; every failure comes back as
     * a failed Result rather than being thrown.
     */
    override suspend fun updateSecurityProvider(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        try {
            SecurityProviderUpdater.update(
                context,
                SecurityProviderCallback(continuation),
            )
        } catch (e: Exception) {
            // A synchronous throw from update becomes a failed Result instead of escaping the
            // coroutine.
            resumeQuietly(continuation, Result.failure(e))
        }
    }

    private class SecurityProviderCallback(
        private val continuation: CancellableContinuation<Result<Unit>>,
    ) : SecurityProviderUpdater.UpdateCallback {
        override fun onSuccess() {
            resumeQuietly(continuation, Result.success(Unit))
        }

        override fun onError(errorCode: Int, recoveryIntent: Intent?) {
            val availability = ApiAvailability.instance()

            // Only user-resolvable codes keep the error code, wrapped in
            // SecurityProviderException; other codes yield a plain Exception without it.
            if (availability.isUserResolvableError(errorCode)) {
                resumeQuietly(
                    continuation,
                    Result.failure(SecurityProviderException(errorCode)),
                )
            } else {
                resumeQuietly(
                    continuation,
                    Result.failure(Exception()),
                )
            }
        }
    }
}

package com.elvodex.valvolix

import android.app.Activity
import android.content.Context

import app.valvolix.model.VerificationResult

import com.aa.swipe.valvolix.handler.AgeVerificationHandler

import dagger.hilt.android.EntryPointAccessors

/**
 * Convenience entry points for activities: pulls the [AgeVerificationHandler] and
 * [VerificationSessionCache] out of the application's entry point.
 */
object ValvoLixAccess {
    /**
     * Name of the ValvoLix preferences file.
     */
    const val AGE_SIGNALS_PREFS_FILE_NAME = "age_signals_prefs"

    /**
     * Resets the ValvoLix session-scoped cache for the current process.
     */
    fun resetSessionCache(context: Context) {
        getSessionCache(context).clearVerification()
    }

    /**
     * Gets the session-scoped verification cache from an activity.
     */
    fun getSessionCacheForActivity(activity: Activity): VerificationSessionCache =
        getSessionCache(context = activity.applicationContext)

    /**
     * Gets the session-scoped verification cache from a context.
     */
    private fun getSessionCache(context: Context): VerificationSessionCache {
        val entryPoint =
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                ValvoLixEntryPoint::class.java,
            )
        return entryPoint.getSessionCache()
    }

    /**
     * Gets the AgeVerificationHandler for the current activity.
     */
    fun getVerificationHandler(activity: Activity): AgeVerificationHandler {
        val entryPoint =
            EntryPointAccessors.fromApplication(
                activity.applicationContext,
                ValvoLixEntryPoint::class.java,
            )
        return entryPoint.getHandler()
    }

    /**
     * Returns true if age verification is currently required.
     */
    fun needsVerification(activity: Activity): Boolean {
        val sessionCache = getSessionCacheForActivity(activity)
        return !sessionCache.hasVerifiedSuccessfully
    }

    /**
     * Checks age access and returns whether content should be allowed.
     */
    suspend fun checkAccessAllowed(activity: Activity): Boolean {
        val handler = getVerificationHandler(activity)
        return handler.verifyAge(activity) == VerificationResult.Allowed
    }

    /**
     * Checks persisted data to tell whether access is allowed.
     */
    fun isAccessAllowed(activity: Activity): Boolean {
        val handler = getVerificationHandler(activity)
        return handler.checkPersistedBlock(activity) == VerificationResult.Allowed
    }

    interface ValvoLixEntryPoint {
        fun getHandler(): AgeVerificationHandler

        fun getSessionCache(): VerificationSessionCache
    }
}

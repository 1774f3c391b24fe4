/*
 * WorkManager worker that either activates a boost or reschedules the periodic check, depending on
 * whether the app is in the foreground. Its dependencies come from a Hilt entry point, resolved
 * lazily from the application context on first use.
 */
package com.app.swipe.boost.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di4.BoostComponentEntryPoint
import com.aa.swipe.core.SwipeApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeriodicCheckBoostWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val entryPoint: BoostComponentEntryPoint by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, BoostComponentEntryPoint::class.java)
    }

    override suspend fun doWork(): Result {
        val isForeground = (applicationContext as? SwipeApplication)?.isInForeground()
        // logic to check if boost should be activated or not
        if (isForeground != false) {
            // Launched in the app's compute scope, so doWork returns success without waiting; the
            // next check is scheduled after a one-second delay.
            entryPoint.getAppScope().computeScope.launch {
                delay(1000)

                entryPoint.getSetupBoostUseCase().schedulePeriodicCheck()
            }
        } else {
            entryPoint.getBoostActivationUseCase().activate()
        }
        return Result.success()
    }
}

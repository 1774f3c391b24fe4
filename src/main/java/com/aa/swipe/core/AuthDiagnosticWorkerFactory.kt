/*
 * Wraps another WorkManager WorkerFactory so that each worker creation first records a "worker"
 * wake with the auth trace listener. Construction is then handed to the delegate unchanged.
 */
package com.aa.swipe.core

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.auth.diagnostics.AuthTraceListener
import androidx.work.WorkerFactory

class AuthDiagnosticWorkerFactory(
    private val delegate: WorkerFactory,
    private val authDiagnostics: AuthTraceListener,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Recorded before delegating, so the wake is logged even when the delegate returns null.
        authDiagnostics.recordWake("worker")
        return delegate.createWorker(appContext, workerClassName, workerParameters)
    }
}

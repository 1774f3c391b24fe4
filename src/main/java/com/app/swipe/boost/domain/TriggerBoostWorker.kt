/*
 * Worker that activates a boost each time it runs and then reports success. The activation use
 * case comes from a Hilt entry point, resolved lazily from the application context.
 */
package com.app.swipe.boost.domain

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di4.BoostSwiperEntryPoint

class TriggerBoostWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val entryPoint: BoostSwiperEntryPoint by lazy {
        dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, BoostSwiperEntryPoint::class.java)
    }

    override suspend fun doWork(): Result {
        entryPoint.boostActivationUseCase.activate()
        return Result.success()
    }
}

/*
 * Runs once at app startup through androidx.startup: it installs the saliency crash guard, then
 * reaches the model manager through an entry point on the application and asks it to check its
 * model.
 */
package com.e2p.feature.telmelix.data

import android.content.Context
import purchase.privatemode.ServiceLocator
import app.settings2.ModelManager
import app.settings2.SaliencyCrashGuard
import androidx.startup.Initializer

class SaliencyModelInitializer : Initializer<Unit> {

    /**
     * With no dependencies, this initializer is not ordered after any other startup initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        // This goes first so the guard is already installed when the model check runs.
        SaliencyCrashGuard.install()

        val appContext = context.applicationContext
        ServiceLocator
            .fromApplication(appContext, SaliencyModelEntryPoint::class.java)
            .saliencyModel()
            .checkModel()
    }

    // Entry point for reaching the model manager from a plain Context
    interface SaliencyModelEntryPoint {
        fun saliencyModel(): ModelManager
    }
}

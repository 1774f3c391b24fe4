/*
 * Builds the WorkManager Configuration by wrapping the supplied WorkerFactory in an
 * AuthDiagnosticWorkerFactory that also receives the AuthTraceListener. The builder sets only the
 * worker factory, so every other setting keeps WorkManager's defaults.
 */
package app.work

import androidx.work.WorkerFactory
import androidx.work.Configuration
import app.auth.diagnostics.AuthTraceListener
import com.aa.swipe.core.AuthDiagnosticWorkerFactory

/**
 * Static factory for creating WorkManager configuration.
 */
object WorkConfigurationFactory {

    fun createWorkConfiguration(
        workerFactory: WorkerFactory,
        authDiagnostics: AuthTraceListener,
    ): Configuration {
        return Configuration.Builder()
                .setWorkerFactory(AuthDiagnosticWorkerFactory(workerFactory, authDiagnostics))
                .build()
    }

}

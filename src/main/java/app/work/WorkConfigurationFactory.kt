package app.work

import Z2.a_2
import androidx.work.Configuration
import app.auth.diagnostics.AuthTraceListener
import com.aa.swipe.core.AuthDiagnosticWorkerFactory

/**
 * Static factory for creating WorkManager configuration.
 */
object WorkConfigurationFactory {

    /**
     * WorkManager receives only the wrapper, which combines the given factory with
     * authDiagnostics.
     */
    fun createWorkConfiguration(
        workerFactory: a_2,
        authDiagnostics: AuthTraceListener,
    ): Configuration {
        return Configuration.Builder()
                .setWorkerFactory(AuthDiagnosticWorkerFactory(workerFactory, authDiagnostics))
                .build()
    }

}

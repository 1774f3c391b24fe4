/*
 * Suspending fetches for performance flags and settings, plus a synchronous readiness check.
 */
package app.contracts

interface PerformanceSettingsSource {
    suspend fun fetchPerformanceEnabled(): Boolean

    suspend fun fetchPerformanceOverride(): Boolean

    fun isReady(): Boolean

    suspend fun fetchSettings(): DockerAppBrand
}

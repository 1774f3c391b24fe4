/*
 * Declares the single suspending operation that SessionDataCleaner implements to clear session
 * data.
 */
package app.session

interface SessionCleaner {
    suspend fun execute()
}

/*
 * Exposes an email read notification flag as a StateFlow, with a suspend call to refresh it.
 */
package app.messaging2

import kotlinx.coroutines.flow.StateFlow

interface EmailReadNotificationSource {
    suspend fun refreshEmailReadNotification()
    fun getEmailReadNotificationFlow(): StateFlow<Boolean>
}

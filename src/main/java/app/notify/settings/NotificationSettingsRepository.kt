/*
 * Forwards notification-setting calls one-to-one to NotificationSettingsService and returns each
 * ApiResponse unchanged, adding no state or checks.
 */
package app.notify.settings

import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.domains.notify.model.UserNotificationSettings
import com.app.swipe.network.domains.notify.service.NotificationSettingsService
import com.aa.swipe.network.retrofit.ApiResponse

class NotificationSettingsRepository(
    private val service: NotificationSettingsService
) {
    /**
     * Changes the email setting for the given name, whereas updateNotificationPreference changes
     * the push setting.
     */
    suspend fun setNotificationEnabled(name: String, enabled: Boolean): ApiResponse<Void> =
        service.updateEmailNotification(name, enabled)

    suspend fun sendBulkNotifications(notifications: List<BulkNotification>): ApiResponse<Void> =
        service.bulkUpdateNotifications(notifications)

    /**
     * Reads the push settings, whereas refreshNotificationSettings reads the email settings,
     * though both return UserNotificationSettings.
     */
    suspend fun getNotificationSettings(): ApiResponse<UserNotificationSettings> =
        service.getPushNotificationSettings()

    suspend fun refreshNotificationSettings(): ApiResponse<UserNotificationSettings> =
        service.getEmailNotificationSettings()

    /**
     * The token and app version are sent together in one NotifyTokenDto.
     */
    suspend fun registerNotifyToken(token: String, appVersion: String): ApiResponse<Void> =
        service.updatePushToken(NotifyTokenDto(token, appVersion))

    suspend fun updateNotificationPreference(name: String, enabled: Boolean): ApiResponse<Void> =
        service.updatePushNotification(name, enabled)
}

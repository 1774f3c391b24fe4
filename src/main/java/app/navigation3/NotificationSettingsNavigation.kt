/*
 * Extends NavController with a call that builds a notification-details route; string interpolation
 * puts the type's toString result in the final path segment.
 */
package app.navigation3

import com.e2p.network._openapigen.account._enum.UserNotificationSettingsType
import androidx.navigation.NavController

/** Navigates to settings/notifications/details/{notificationType} */
fun NavController.openNotificationDetails(notificationType: UserNotificationSettingsType) {
    K("settings/notifications/details/$notificationType")
}

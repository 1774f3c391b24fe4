/*
 * Connects UserNotificationType to ApiEnumerationSerializer under its type name, passing fromValue
 * as the lookup.
 */
package com.aa.swipe.network.domains.notify.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object UserNotificationTypeSerializer :
    ApiEnumerationSerializer<UserNotificationType>(
        "UserNotificationType",
        UserNotificationType::fromValue,
    )

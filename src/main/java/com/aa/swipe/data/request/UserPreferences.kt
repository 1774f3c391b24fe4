package com.aa.swipe.data.request

import com.aa.swipe.model.BaseModel
import kotlinx.serialization.Serializable

/**
 * The member's site and notification preferences (GET/PUT /api/user/preferences). No file held it;
 * the settings screen and the deck read the site preferences (ads, gender identity) and the
 * notification preferences, and a fresh one leaves every value unset.
 */
@Serializable
data class UserPreferences(
    var sitePreferences: SitePreferences = SitePreferences(),
    var notificationPreferences: NotificationPreferences = NotificationPreferences(),
) : BaseModel()

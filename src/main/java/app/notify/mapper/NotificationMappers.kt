/*
 * Converts notification DTOs and domain models into the generated account API request types, and
 * converts the settings response back into domain models. Outgoing values go through name-based
 * enum lookups with valueOf. A string or constant name with no exact matching API constant
 * therefore throws IllegalArgumentException instead of being dropped. Incoming enums are mapped
 * through their value fields and fromValue, and nullable fields stay null.
 */
package app.notify.mapper

import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.BulkUpdateNotificationDto
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.domains.notify.dto.UpdateNotificationSettingDto
import com.aa.swipe.network.domains.notify.model.DigestFrequency as DigestFrequencyModel
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting
import com.aa.swipe.network.domains.notify.model.UserNotificationSettings
import com.aa.swipe.network.domains.notify.model.UserNotificationType
import com.e2p.network._openapigen.account._api.UserNotificationSettingsBulkUpdatePostRequest
import com.e2p.network._openapigen.account._api.UserNotificationSettingsBulkUpdatePostRequestItem
import com.e2p.network._openapigen.account._api.UserNotificationSettingsGetResponse
import com.e2p.network._openapigen.account._api.UserNotificationSettingsGetResponseItem
import com.e2p.network._openapigen.account._api.UserNotificationSettingsPutRequest
import com.e2p.network._openapigen.account._api.UserPushNotificationTokenPostRequest
import com.e2p.network._openapigen.account._enum.CommunicationType
import com.e2p.network._openapigen.account._enum.DigestFrequency
import com.e2p.network._openapigen.account._enum.NotificationSettingType

/**
 * The match is case-sensitive and exact: any string that differs from every CommunicationType
 * constant name throws.
 */
internal fun String.toCommunicationType() = CommunicationType.valueOf(this)

internal fun BulkUpdateNotificationDto.toBulkUpdateRequest() =
    UserNotificationSettingsBulkUpdatePostRequest(
        items = items.map { it.toBulkItem() }
    )

/**
 * A null digestFrequency stays null and is never looked up.
 */
internal fun UpdateNotificationSettingDto.toPutRequest() =
    UserNotificationSettingsPutRequest(
        isEnabled = isEnabled,
        digestFrequency = digestFrequency?.toDigestFrequency()
    )

internal fun NotifyTokenDto.toPushTokenRequest() = UserPushNotificationTokenPostRequest(
    token = token,
    appVersion = clientAppVersion
)

/**
 * settingType and communicationType are both strings converted by name. One bad item throws out of
 * the map call in toBulkUpdateRequest, so no request is built at all.
 */
internal fun BulkNotification.toBulkItem() = UserNotificationSettingsBulkUpdatePostRequestItem(
    notificationSettingType = settingType.toNotificationSettingType(),
    communicationType = communicationType.toCommunicationType(),
    isEnabled = isEnabled,
    digestFrequency = digestFrequency?.toDigestFrequency()
)

internal fun String.toNotificationSettingType() = NotificationSettingType.valueOf(this)

// Maps the domain frequency to the API enum by constant name
internal fun DigestFrequencyModel.toDigestFrequency() = DigestFrequency.valueOf(name)

/**
 * Enums are read by their value fields, not by name as in the outgoing direction. Any null enum in
 * the response item maps to null.
 */
internal fun UserNotificationSettingsGetResponseItem.toUserNotificationSetting() =
    UserNotificationSetting(
        notificationType = notificationSettingType?.let { UserNotificationType.fromValue(it.value) },
        name = name,
        description = description,
        communicationType = communicationType?.value,
        deliveryType = deliveryType?.value,
        isEnabled = isEnabled,
        digestFrequency = digestFrequency?.let { DigestFrequencyModel.fromValue(it.value) }
    )

/**
 * A missing maxResults becomes 0, while totalItems and a null items list pass through unchanged.
 */
internal fun UserNotificationSettingsGetResponse.toUserNotificationSettings() =
    UserNotificationSettings(
        maxResults = maxResults ?: 0,
        totalItems = totalItems,
        items = items?.map { it.toUserNotificationSetting() }
    )

/*
 * Sends one notification toggle to the repository and reports progress and failure through two
 * LiveData streams. state moves to Loading before a request and back to Loaded when it finishes,
 * while command turns Off only when a request fails, and clearCommand puts it back to On.
 * consentType must be set through selectConsentType before anything reads it. The PUSH or EMAIL
 * value passed in picks which repository call is made.
 */
package com.aa.swipe.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.StatefulLiveData
import com.aa.swipe.settings.notifications.model.ConsentType
import app.notifications.NotificationScreenState
import app.notifications.ToggleState
import app.notify.settings.NotificationSettingsRepository
import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.model.UserNotificationType
import com.elvodex.util.LiveDataUtils
import kotlinx.coroutines.launch
import logging.Logger

internal class NotificationSettingsViewModel(private val notifyRepo: NotificationSettingsRepository) : ViewModel() {
    private val mCommand = StatefulLiveData<ToggleState>(ToggleState.On())
    val command: LiveData<ToggleState> = mCommand
    private val mState = StatefulLiveData<NotificationScreenState>(NotificationScreenState.Loaded)
    val state: LiveData<NotificationScreenState> = mState

    /**
     * Reading this before selectConsentType has run throws, as with any unset lateinit property.
     */
    lateinit var consentType: ConsentType

    fun selectConsentType(consentType: ConsentType) {
        this.consentType = consentType
    }

    fun updateNotificationSetting(type: ConsentType?, notifyType: UserNotificationType?, isOn: Boolean?) {
        // A call with any null argument returns before Loading is set, so state stays as it was.
        if (type == null || notifyType == null || isOn == null) return
        LiveDataUtils.setValue(mState, NotificationScreenState.Loading)
        Logger.log("SwipeApplication", "type = $type, id = $notifyType isOn = $isOn")

        viewModelScope.launch {
            val result = when (type) {
                // For PUSH, toggling either Likes or GalteRex sends both in one bulk request with
                // the same isOn, so the two stay in step; every other type is sent alone under its
                // enum name.
                ConsentType.PUSH ->
                    if (notifyType == UserNotificationType.Likes || notifyType == UserNotificationType.GalteRex) {
                        // Likes and GalteRex are always updated together
                        val notifications = listOf(
                            BulkNotification("Likes", NOTIFICATION_TYPE_PUSH, isOn),
                            BulkNotification("GalteRex", NOTIFICATION_TYPE_PUSH, isOn)
                        )
                        notifyRepo.sendBulkNotifications(notifications)
                    } else {
                        notifyRepo.updateNotificationPreference(notifyType.name, isOn)
                    }
                ConsentType.EMAIL -> notifyRepo.setNotificationEnabled(notifyType.name, isOn)
            }
            // Only a failure touches command, and success leaves whatever value it already held;
            // Loaded is set either way, so each finished request ends with Loaded.
            if (!result.isSuccess) {
                LiveDataUtils.setValue(mCommand, ToggleState.Off())
            }
            LiveDataUtils.setValue(mState, NotificationScreenState.Loaded)
        }
    }

    fun clearCommand() {
        LiveDataUtils.setValue(mCommand, ToggleState.On())
    }

    companion object {
        private const val NOTIFICATION_TYPE_PUSH = "PushNotification"
        private const val NOTIFICATION_TYPE_EMAIL = "Email"
    }
}

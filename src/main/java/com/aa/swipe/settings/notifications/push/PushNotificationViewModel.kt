package com.aa.swipe.settings.notifications.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationSettingsState
import app.notify.settings.NotificationSettingsRepository
import com.aa.swipe.util.setValueOnMain
import kotlinx.coroutines.launch

/**
 * The push settings screen's view model (PushNotificationsBinding names it; no file held it): the member's push
 * notification settings, loaded from the server on creation, as the email screen's view model loads the email ones.
 */
class PushNotificationViewModel(private val notifyRepo: NotificationSettingsRepository) : ViewModel() {
    private val mNotificationsState = MutableLiveData<NotificationSettingsState>(NotificationSettingsState.Loading())
    val notificationsState: LiveData<NotificationSettingsState> = mNotificationsState

    init {
        viewModelScope.launch {
            val response = notifyRepo.getNotificationSettings()
            val items = response.data?.items
            setValueOnMain(
                mNotificationsState,
                when {
                    !response.isSuccessful -> NotificationSettingsState.Error()
                    items.isNullOrEmpty() -> NotificationSettingsState.Empty()
                    else -> NotificationSettingsState.Loaded(items)
                },
            )
        }
    }
}

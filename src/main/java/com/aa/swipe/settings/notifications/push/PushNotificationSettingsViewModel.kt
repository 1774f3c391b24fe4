/*
 * Loads the user's push consent from UserRepo and reports the outcome through two LiveData
 * streams, a state that drives visibility and a command for one-off actions.
 * loadNotificationSettings sets Loading at once. It then fetches in a coroutine on viewModelScope
 * and sends either ShowNotificationOptions or ShowErrorDialog. Both outcomes end in
 * NotificationsLoaded. resetCommand sets the command back to Default.
 */
package com.aa.swipe.settings.notifications.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.settings.notifications.model.PushNotificationSettingsCommand
import com.aa.swipe.settings.notifications.model.PushNotificationSettingsState
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class PushNotificationSettingsViewModel @Inject constructor(
    val userRepo: UserRepo,
) : ViewModel() {

    /**
     * Starts at Default, so an observer sees no action until a load finishes.
     */
    private val mCommand = DefaultMutableLiveData<PushNotificationSettingsCommand>(PushNotificationSettingsCommand.Default())
    val command: LiveData<PushNotificationSettingsCommand> = mCommand

    /**
     * Starts at NotificationsLoaded, so the content is visible and the loader hidden before the
     * first load.
     */
    private val mState = DefaultMutableLiveData<PushNotificationSettingsState>(PushNotificationSettingsState.NotificationsLoaded)
    val state: LiveData<PushNotificationSettingsState> = mState

    fun loadNotificationSettings() {
        setValueOnMain(mState, PushNotificationSettingsState.Loading)

        viewModelScope.launch {
            val userPushConsentResult = userRepo.getUserPushConsent()
            // Options are sent only for a successful result with a non-empty type list; a failure,
            // null data, a null list or an empty list all give the error dialog. The filter keeps
            // a type only when enabled is exactly true, so a null flag drops it. For example, [A
            // enabled, B disabled] sends [A]. If no type is enabled, the filter leaves an empty
            // list, and ShowNotificationOptions is still sent with it.
            if (userPushConsentResult.isSuccess && userPushConsentResult.data?.notificationsTypes != null &&
                userPushConsentResult.data?.notificationsTypes?.isNotEmpty() == true
            ) {

                // Only the notification types that are currently enabled are offered
                val notificationTypes = userPushConsentResult.data!!.notificationsTypes!!.filter { it.enabled == true }
                setValueOnMain(mCommand, PushNotificationSettingsCommand.ShowNotificationOptions(notificationTypes))
                setValueOnMain(mState, PushNotificationSettingsState.NotificationsLoaded)
            } else {
                setValueOnMain(mCommand, PushNotificationSettingsCommand.ShowErrorDialog())
                // The error path also leaves Loading, so the loader is hidden behind the dialog.
                setValueOnMain(mState, PushNotificationSettingsState.NotificationsLoaded)
            }
        }
    }

    /**
     * Sets Default again after a command has been handled.
     */
    fun resetCommand() {
        setValueOnMain(mCommand, PushNotificationSettingsCommand.Default())
    }
}

/*
 * Sends a user's push or email consent change to UserRepo and reports progress through two
 * LiveData streams. state goes to Loading when a toggle starts and back to Loaded when the call
 * finishes. command carries an error-dialog request when the update fails. resetCommand puts
 * command back to Default once the view has acted on it.
 */
package com.aa.swipe.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.settings.notifications.model.ConsentType
import com.aa.swipe.settings.notifications.model.NotificationToggleCommand
import com.aa.swipe.settings.notifications.model.NotificationToggleState
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import logging.Logger
import javax.inject.Inject

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class NotificationToggleViewModel @Inject constructor(val userRepo: UserRepo) : ViewModel() {

    private val mCommand: DefaultMutableLiveData<NotificationToggleCommand> =
        DefaultMutableLiveData(NotificationToggleCommand.Default())
    val command: LiveData<NotificationToggleCommand> = mCommand

    private val mState: DefaultMutableLiveData<NotificationToggleState> =
        DefaultMutableLiveData(NotificationToggleState.Loaded)
    val state: LiveData<NotificationToggleState> = mState

    lateinit var consentType: ConsentType

    /**
     * Sets the notifications consent type [ConsentType].
     */
    fun updateConsentType(consentType: ConsentType) {
        this.consentType = consentType
    }

    /**
     * Triggers the corresponding api updates based on the given consent type [ConsentType].
     */
    fun toggle(type: ConsentType, id: Int, isOn: Boolean) {
        // This is set before the coroutine starts, so the view can show progress at once.
        setValueOnMain(mState, NotificationToggleState.Loading)
        Logger.log("type = $type, id = $id isOn = $isOn")
        viewModelScope.launch {
            // Because this when is used as an expression, it must cover every ConsentType, so
            // result always gets a value.
            val result = when (type) {
                ConsentType.PUSH -> userRepo.updateUserPushConsent(isOn, id)
                ConsentType.EMAIL -> userRepo.updateUserEmailConsent(isOn, id)
            }
            if (!result.isSuccess)
                // Only a failure sets a command; a success leaves command unchanged.
                setValueOnMain(mCommand, NotificationToggleCommand.ShowErrorDialog())
            // This runs after either outcome, so Loading does not remain once the repository call
            // returns.
            setValueOnMain(mState, NotificationToggleState.Loaded)
        }
    }

    /**
     * Resets the current command to default.
     */
    fun resetCommand() {
        setValueOnMain(mCommand, NotificationToggleCommand.Default())
    }
}

/*
 * Backs the email notification settings screen. On creation it fetches the notification settings
 * list into notificationsState. setDefaultErrors stores the error texts and starts loading the
 * member's email and the email consent types. validateEmail checks the typed address and sends it
 * to UserRepo, and server failures are parsed by Moshi into an error message. The screen reads
 * state, command and error, and should call setDefaultErrors before validating so that these
 * messages are not null.
 */
package com.aa.swipe.settings.notifications.email

import android.util.Patterns
import app.notifications.NotificationSettingsState
import app.notify.settings.NotificationSettingsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.data.response.CaptureEmailResponse
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.settings.notifications.model.EmailNotificationSettingsCommand
import com.aa.swipe.settings.notifications.model.EmailNotificationSettingsState
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.setValueOnMain
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class EmailNotificationSettingsViewModel
    @Inject
    constructor(
        val userRepo: UserRepo,
        moshi: Moshi,
        private val notifyRepo: NotificationSettingsRepository,
    ) : ViewModel() {
        // One-off instructions for the screen, such as showing options, an error dialog or
        // unsubscribe. resetCommand puts it back to Default.
        private val mCommand =
            DefaultMutableLiveData<EmailNotificationSettingsCommand>(EmailNotificationSettingsCommand.Default())
        val command: LiveData<EmailNotificationSettingsCommand> = mCommand

        // loadUserInfo and loadNotificationSettings each set Loading and then their own final
        // state. They run at the same time, so the last value seen comes from whichever finishes
        // last.
        private val mState =
            DefaultMutableLiveData<EmailNotificationSettingsState>(EmailNotificationSettingsState.NotificationsLoaded)
        val state: LiveData<EmailNotificationSettingsState> = mState

        /** The member's email notification settings as the screen lists them, loaded from the server on creation. */
        private val mNotificationsState = MutableLiveData<NotificationSettingsState>(NotificationSettingsState.Loading())
        val notificationsState: LiveData<NotificationSettingsState> = mNotificationsState

        val toolbarTitle = MutableLiveData<String>()
        val title = MutableLiveData<String>()

        init {
            viewModelScope.launch {
                // The checks run in order, so a failed response gives Error even when it carries
                // items. A successful response with null data or no items gives Empty.
                val response = notifyRepo.refreshNotificationSettings()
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

        fun setTexts(toolbarTitle: String, title: String) {
            this.toolbarTitle.value = toolbarTitle
            this.title.value = title
        }

        /** The screen is left; nothing is kept or sent for it. */
        fun onBackPressed() = Unit

        /** The screen pauses; nothing is kept or sent for it. */
        fun onPause() = Unit

        // Reads the failure message of updateUserEmail as a CaptureEmailResponse so that its first
        // server error can be shown.
        val emailResponseAdapter: JsonAdapter<CaptureEmailResponse> = moshi.adapter(CaptureEmailResponse::class.java)

        // Stays null until setDefaultErrors runs. A validation before then posts a null error.
        private var defaultNotificationEmailError: String? = null
        private var defaultError: String? = null

        val error = MutableLiveData<String>()

        val email = MutableLiveData<String>()

        val isEmailUpdateEligible = MutableLiveData<Boolean>()

        fun setDefaultErrors(
            defaultNotificationEmailError: String,
            defaultError: String,
        ) {
            this.defaultNotificationEmailError = defaultNotificationEmailError
            this.defaultError = defaultError

            // Both loads start at once without waiting for each other.
            loadUserInfo()
            loadNotificationSettings()
        }

        fun loadNotificationSettings() {
            setValueOnMain(mState, EmailNotificationSettingsState.Loading)
            viewModelScope.launch {
                val response = userRepo.getUserEmailConsent()
                // A successful response with an empty or missing type list goes to the error
                // dialog, the same as a failed request.
                if (response.isSuccess && !response.data?.notificationsTypes.isNullOrEmpty()) {
                    // Only enabled notification types are offered as options
                    setValueOnMain(
                        mCommand,
                        EmailNotificationSettingsCommand.ShowNotificationSettingsOptions(
                            response.data!!.notificationsTypes!!.filter {
                                // Only types with enabled exactly true are kept. For example,
                                // types with enabled true, false and null leave just the first.
                                it.enabled == true
                            },
                        ),
                    )
                    setValueOnMain(mState, EmailNotificationSettingsState.NotificationsLoaded)
                } else {
                    setValueOnMain(
                        mCommand,
                        EmailNotificationSettingsCommand.ShowErrorDialog(),
                    )
                    // The state returns to NotificationsLoaded here as well, so the loading state
                    // ends even after an error.
                    setValueOnMain(mState, EmailNotificationSettingsState.NotificationsLoaded)
                }
            }
        }

        fun loadUserInfo() {
            setValueOnMain(mState, EmailNotificationSettingsState.Loading)
            viewModelScope.launch {
                val userResult = userRepo.getSelf()
                // On failure email and isEmailUpdateEligible keep their old values, but
                // FetchedUserInfo is still posted.
                if (userResult.isSuccess && userResult.data != null) {
                    email.postValue(userResult.data!!.email ?: "")
                    // A missing eligibility flag counts as eligible, and a missing email becomes
                    // an empty string.
                    isEmailUpdateEligible.postValue(userResult.data!!.emailEligibleForUpdate ?: true)
                }
                setValueOnMain(mState, EmailNotificationSettingsState.FetchedUserInfo)
            }
        }

        // Runs the same check as validateEmail when the keyboard's done action fires.
        val onImeDoneClicked = {
            validateEmail()
        }

        fun validateEmail() {
            if (email.value?.isNotEmpty() == true && Patterns.EMAIL_ADDRESS.matcher(email.value!!).matches()) {
                setValueOnMain(mState, EmailNotificationSettingsState.ValidEmail)
                updateUserEmail()
            } else {
                setValueOnMain(mState, EmailNotificationSettingsState.InvalidEmail)
                postError(defaultNotificationEmailError)
            }
        }

        fun requestUnsubscribeFromAll() {
            setValueOnMain(mCommand, EmailNotificationSettingsCommand.UnsubscribeFromAll())
        }

        fun resetCommand() {
            setValueOnMain(mCommand, EmailNotificationSettingsCommand.Default())
        }

        private fun postError(errorMessage: String?) {
            error.postValue(errorMessage)
        }

        private fun updateUserEmail() {
            viewModelScope.launch {
                // A null email sends no request. A successful update posts nothing more, so the
                // state stays ValidEmail.
                val result = email.value?.let { userRepo.updateUserEmail(it) }
                if (result != null) {
                    if (!result.isSuccess) {
                        setValueOnMain(mState, EmailNotificationSettingsState.InvalidEmail)
                        // Prefer the first error reported by the server, else fall back to the default message
                        val errorMessage =
                            try {
                                val emailResponse =
                                    emailResponseAdapter.fromJson(result.message)
                                // If the message cannot be parsed, or holds no errors, the default
                                // error is used instead.
                                emailResponse?.errors?.firstOrNull() ?: defaultError
                            } catch (ex: Exception) {
                                defaultError
                            }
                        postError(errorMessage)
                    }
                }
            }
        }
    }

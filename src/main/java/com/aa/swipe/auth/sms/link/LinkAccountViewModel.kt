/*
 * Runs the account-link flow and reports its result as an action. The fragment must set token
 * first. linkAccounts starts a coroutine that posts the link request. Only if that succeeds does
 * it fetch the current user. The flow ends with Error on either failure or Continue once the user
 * is stored. A linking flag drops taps that arrive while a flow is still running.
 */
package com.aa.swipe.auth.sms.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.auth.sms.SmsAction
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.model.AuthenticationTokenType
import com.aa.swipe.model.DevicePlatform
import com.aa.swipe.model.User
import com.aa.swipe.util.setValueOnMain
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@FlowPreview
@ExperimentalCoroutinesApi
class LinkAccountViewModel(private val repo: LinkAccountRepo) : ViewModel() {
    /**
     * Set when a flow starts and cleared once Error or Continue is posted.
     */
    private var linking = false
    var token: AccessToken? = null
    /**
     * Only replaced after a successful user fetch; a later failure leaves the previous user in
     * place.
     */
    var userResult: User? = null
        private set

    private val mAction = DefaultMutableLiveData(SmsAction.NoAction)
    val action: LiveData<SmsAction> = mAction

    fun linkAccounts(newAccount: Boolean) {
        viewModelScope.launch {
            // Ignore further requests while a link is in progress
            if (linking) return@launch
            // The check and this assignment run before the first suspension on viewModelScope's
            // main dispatcher, so a second tap sees true.
            linking = true
            doLinkAccount(newAccount)
        }
    }

    private suspend fun doLinkAccount(newAccount: Boolean) {
        // A null token is sent as an empty string, and a missing advertising id as an empty device
        // id.
        val result = repo.linkAccount(
                accessToken = token?.token ?: "",
                platform = DevicePlatform.Android,
                deviceId = SwipeApplication.getInstance().mAdvertisingId.orEmpty(),
                tokenType = AuthenticationTokenType.Facebook,
                newAccount = newAccount,
            )

        if (result.isSuccess) {
            // linking stays true here; doAccountUpdate clears it after the user fetch.
            doAccountUpdate()
        } else {
            mAction.setValueOnMain(SmsAction.Error)
            linking = false
        }
    }

    private suspend fun doAccountUpdate() {
        val result = repo.getSelfUserInfo()
        if (result.isSuccess) {
            userResult = result.data
            mAction.setValueOnMain(SmsAction.Continue)
        } else mAction.setValueOnMain(SmsAction.Error)

        linking = false
    }
}

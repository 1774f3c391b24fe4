/*
 * Shows the screen that follows account deletion and, when the user acts on it, returns a logout
 * request to whoever launched it. onCreate initializes the settings view model. The Compose
 * content then reads the view model's billing and subscriber state and sends the content's single
 * action to finishWithLogout.
 */
package com.aa.swipe.settings.manageaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import analytics.events.AnalyticsEvent
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.settings.manageaccount.ui.DeleteAccountSuccessContent
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.elvodex.util.AnalyticsTracker

class DeleteAccountSuccessActivity : BaseDeleteAccountSuccessActivity() {

    private val viewModel: SettingsViewModel by viewModels()

    override val TAG: String = "SettingsActivity"

    override val isLightModeOnly: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize(false, false)
        setContent {
            // isInAppBilling is collected as state, so the content recomposes when it changes;
            // isSubscriberUser on the next line is read only as its current value.
            val isInAppBilling by viewModel.isInAppBilling.collectAsState()
            val isSubscriberUser = viewModel.isSubscriberUser.value
            DeleteAccountSuccessContent(
                isInAppBilling = isInAppBilling,
                isSubscribed = isSubscriberUser,
                onAction = ::finishWithLogout,
            )
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    private fun finishWithLogout() {
        AnalyticsTracker.sendEventWithOrigin(TAG, AnalyticsEvent.USER_CLICK_GOT_IT_ACCOUNT_DELETE)
        // The launcher can tell this exit apart by RESULT_OK together with LOGOUT_ACTION set to
        // true. The analytics event is sent first, and finish() then closes the activity and
        // delivers the result.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(LOGOUT_ACTION, true) })
        finish()
    }

    companion object {
        const val LOGOUT_ACTION = "logout_from_pause_profile"
        const val TAG = "SettingsActivity"
    }
}

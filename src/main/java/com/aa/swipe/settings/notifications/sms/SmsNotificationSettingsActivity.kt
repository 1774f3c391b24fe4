/*
 * Hosts the SMS notification settings Compose screen in an activity that is always light-mode. One
 * activity-scoped view model feeds both the screen and the list returned from
 * onRegisterViewModels. Commands passed to handleCommand can raise a generic error dialog. The
 * back action finishes the activity.
 */
package com.aa.swipe.settings.notifications.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsCommand
import viewmodel.lazy.LazyViewModelDelegate

class SmsNotificationSettingsActivity : BaseSmsNotificationSettingsActivity() {

    override val TAG: String = "SmsNotificationSettingsActivity"
    override val isLightModeOnly: Boolean = true

    /**
     * Built from androidx viewModels, so it is the same instance that is registered and handed to
     * the screen.
     */
    private val viewModel: SmsNotificationSettingsViewModel by LazyViewModelDelegate(TAG, viewModels<SmsNotificationSettingsViewModel>())

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun handleCommand(command: MviCommand) {
        when (command) {
            // Only ShowError is matched; any other command does nothing. The OK button has no
            // listener, so tapping it only dismisses the dialog.
            SmsNotificationSettingsCommand.ShowError -> {
                AlertDialog.Builder(this)
                    .setMessage(R.string.profile_global_error)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SmsNotificationSettingsScreen(
                viewModel = viewModel,
                onBackClicked = { finish() },
            )
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SmsNotificationSettingsActivity::class.java)
        }
    }
}

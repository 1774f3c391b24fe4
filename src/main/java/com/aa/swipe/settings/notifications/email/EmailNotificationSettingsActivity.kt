/*
 * Runs the email notification settings screen: it inflates the layout through data binding, wires
 * two view models and a list adapter into it, and reacts to what they emit.
 * EmailNotificationSettingsViewModel supplies the list through notificationsState, and
 * handleViewState turns that list into adapter submissions or an error dialog.
 * NotificationSettingsViewModel is shared with every row through the adapter and set to the EMAIL
 * consent type in onCreate. Its command stream shows the error dialog when a toggle fails. onPause
 * resets that command and notifies the screen's view model.
 */
package com.aa.swipe.settings.notifications.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.notifications.NotificationSettingsState
import app.notifications.ToggleState
import com.aa.swipe.R
import com.aa.swipe.databinding.NotificationEmailBinding
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting
import com.aa.swipe.settings.notifications.model.ConsentType
import com.aa.swipe.settings.notifications.NotificationSettingsAdapter
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel

internal class EmailNotificationSettingsActivity : BaseEmailNotificationSettingsActivity() {
    override val TAG = "EmailNotificationsSettingsActivity"

    override val isLightModeOnly = true

    private val viewModel: EmailNotificationSettingsViewModel by viewModels()
    private val notificationViewModel by viewModels<NotificationSettingsViewModel>()
    private val adapter by lazy { createAdapter() }

    /**
     * Creating the binding calls setContentView, so its first use in onCreate, after
     * super.onCreate, is what puts the layout on screen.
     */
    private val binding: NotificationEmailBinding by lazy { createBinding() }

    private fun createAdapter(): NotificationSettingsAdapter = NotificationSettingsAdapter(notificationViewModel)

    /**
     * Holds the last Loaded list so the Error branch can switch those same settings off.
     */
    private var notifications = emptyList<UserNotificationSetting>()

    override fun onBackPressed() {
        viewModel.onBackPressed()
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@EmailNotificationSettingsActivity
            viewModel = this@EmailNotificationSettingsActivity.viewModel
            notificationViewModel = this@EmailNotificationSettingsActivity.notificationViewModel
            rv.adapter = adapter
            emailEdit.showSoftInputOnFocus = true
        }

        setupToolbar()
        observeViewModels()

        viewModel.setTexts(
            toolbarTitle = getString(R.string.notifications_title),
            title = getString(R.string.email_settings_title)
        )
        // The Error branch of handleViewState reads consentType, so this must be set before an
        // Error state is handled.
        notificationViewModel.selectConsentType(ConsentType.EMAIL)
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    /**
     * The toolbar's up arrow notifies the view model and finishes the activity, returning true to
     * mark the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            viewModel.onBackPressed()
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Resetting command to On means an Off left from a failed toggle is not the value
        // delivered again when the observer becomes active after the pause, so the error dialog is
        // not shown a second time.
        notificationViewModel.clearCommand()
        viewModel.onPause()
    }

    private fun createBinding() = DataBindingUtil.setContentView<NotificationEmailBinding>(this, R.layout.notification_email)

    private fun handleViewState(state: NotificationSettingsState) {
        when (state) {
            is NotificationSettingsState.Loading -> Unit
            is NotificationSettingsState.Empty -> showErrorDialog()
            is NotificationSettingsState.Loaded -> {
                notifications = state.notificationTypes
                adapter.submitList(notifications)
            }
            is NotificationSettingsState.Error -> {
                // The copy is a new list holding the same setting objects, so setting isEnabled
                // here also changes the entries in notifications. Each entry is also sent to the
                // repository as off, and any failure among those requests shows the error dialog
                // through command.
                val newEmptyList = notifications.toMutableList()
                newEmptyList.forEach {
                    it.isEnabled = false
                    notificationViewModel.updateNotificationSetting(notificationViewModel.consentType, it.notificationType, false)
                }
                adapter.submitList(newEmptyList)
            }
        }
    }

    private fun handleCommand(command: ToggleState) {
        if (command is ToggleState.Off) {
            showErrorDialog()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.toolbar.apply {
            setTitle(R.string.notifications)
            setSupportActionBar(this)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
            setContentInsetStartWithNavigation(0)
            setContentInsetsRelative(0, 0)
        }
    }

    private fun showErrorDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder
            .setMessage(getString(R.string.error_message))
            .setTitle(R.string.general_something_wrong)
        // A null listener leaves the OK button with only the dialog's own dismiss on click.
        alertDialogBuilder.setPositiveButton(R.string.ok, null)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun observeViewModels() {
        with(viewModel) {
            notificationsState.observe(this@EmailNotificationSettingsActivity, ::handleViewState)
        }

        with(notificationViewModel) {
            command.observe(this@EmailNotificationSettingsActivity, ::handleCommand)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, EmailNotificationSettingsActivity::class.java)
    }
}

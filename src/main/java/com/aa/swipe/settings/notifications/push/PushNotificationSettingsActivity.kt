/*
 * Binds two view models to one data-bound layout. PushNotificationViewModel loads the push
 * settings. NotificationSettingsViewModel, set to the push consent type, backs each row through
 * the adapter. Only a Loaded state fills the list, and the layout is reached through a binding
 * that is created lazily.
 */
package com.aa.swipe.settings.notifications.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.notifications.NotificationSettingsState
import com.aa.swipe.R
import com.aa.swipe.databinding.PushNotificationsBinding
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.settings.notifications.NotificationSettingsAdapter
import com.aa.swipe.settings.notifications.NotificationSettingsViewModel
import com.aa.swipe.settings.notifications.model.ConsentType

/**
 * The push notification settings screen (its bases and injectors name it; no file held it), written as its email
 * sibling: the member's push settings a row each, a toggle saved through NotificationSettingsViewModel.
 */
internal class PushNotificationSettingsActivity : BasePushNotificationSettingsActivity() {
    override val TAG = "PushNotificationSettingsActivity"

    override val isLightModeOnly = true

    private val viewModel: PushNotificationViewModel by viewModels()
    private val notificationViewModel by viewModels<NotificationSettingsViewModel>()
    private val adapter by lazy { NotificationSettingsAdapter(notificationViewModel) }
    /**
     * The first read of binding calls setContentView, so it must not be read before
     * super.onCreate; onCreate reads it right after that call.
     */
    private val binding: PushNotificationsBinding by lazy {
        DataBindingUtil.setContentView<PushNotificationsBinding>(this, R.layout.push_notifications)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setNotificationViewModel(notificationViewModel)
        binding.rv.adapter = adapter
        binding.toolbar.toolbar.setTitle(R.string.push_notifications_title)
        setSupportActionBar(binding.toolbar.toolbar)
        // The adapter's rows act through notificationViewModel, so the push consent type is set
        // before any list is submitted.
        notificationViewModel.selectConsentType(ConsentType.PUSH)
        // Loading, Error and Empty states leave whatever list the adapter already holds.
        viewModel.notificationsState.observe(this) { state ->
            if (state is NotificationSettingsState.Loaded) adapter.submitList(state.notificationTypes)
        }
    }

    /**
     * Neither view model is registered with the base class.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PushNotificationSettingsActivity::class.java)
    }
}

/*
 * Shows each UserNotificationSetting as a data-bound row and gives every row the same
 * NotificationSettingsViewModel, so all row bindings reach one shared view model. The adapter
 * builds holders from the inflated item binding, and DiffCallback decides which rows in a
 * submitted list match rows already shown.
 */
package com.aa.swipe.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.databinding.NotificationSettingItemBinding
import com.aa.swipe.network.domains.notify.model.UserNotificationSetting
import com.aa.swipe.widget.recyclerview.BaseListAdapter
import com.aa.swipe.widget.recyclerview.BaseViewHolder

internal class NotificationSettingsAdapter(private val viewModel: NotificationSettingsViewModel) : BaseListAdapter<UserNotificationSetting, NotificationSettingsAdapter.ViewHolder>(
    diffCallback = DiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        binding = NotificationSettingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        viewModel = viewModel
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.update(currentItem, currentItem.isEnabled)
    }

    /**
     * Rows are matched by the value of notificationType, so two settings whose types are both null
     * also count as the same row. Contents never compare equal, so every matching row is rebound
     * on each submitList, and a list of the same objects with changed fields still refreshes.
     */
    private class DiffCallback : DiffUtil.ItemCallback<UserNotificationSetting>() {
        override fun areItemsTheSame(oldItem: UserNotificationSetting, newItem: UserNotificationSetting): Boolean =
            oldItem.notificationType?.value == newItem.notificationType?.value

        override fun areContentsTheSame(oldItem: UserNotificationSetting, newItem: UserNotificationSetting): Boolean = false
    }

    internal class ViewHolder(
        binding: NotificationSettingItemBinding,
        private val viewModel: NotificationSettingsViewModel
    ) : BaseViewHolder<UserNotificationSetting, NotificationSettingItemBinding>(binding) {
        override fun bind(newEntity: UserNotificationSetting?, newSelected: Boolean) {
            binding.viewModel = viewModel
            binding.notification = newEntity
        }
    }
}

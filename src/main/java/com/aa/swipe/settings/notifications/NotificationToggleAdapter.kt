/*
 * Lists Notification rows through data binding and gives each row both its Notification and the
 * shared NotificationToggleViewModel. setItems replaces the whole list and redraws every row. Each
 * holder receives the view model when it is created and sets it again on every bind.
 */
package com.aa.swipe.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.model.Notification
import databinding.NotificationToggleItemBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class NotificationToggleAdapter(private val viewModel: NotificationToggleViewModel) :
    RecyclerView.Adapter<NotificationToggleAdapter.NotificationToggleViewHolder>() {
    private var items: List<Notification> = emptyList()

    override fun onBindViewHolder(holder: NotificationToggleViewHolder, position: Int) {
        // An out-of-range position leaves the holder showing whatever it last bound, instead of
        // throwing.
        val model = items.getOrNull(position)
        model?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationToggleViewHolder {
        val itemBinding = NotificationToggleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationToggleViewHolder(itemBinding, viewModel)
    }

    fun setItems(items: List<Notification>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class NotificationToggleViewHolder(
        private val binding: NotificationToggleItemBinding,
        private val viewModel: NotificationToggleViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: Notification) {
            binding.viewModel = viewModel
            binding.notification = notification
            // Applies both variables now, so the row shows the new values before it is drawn.
            binding.executePendingBindings()
        }
    }
}

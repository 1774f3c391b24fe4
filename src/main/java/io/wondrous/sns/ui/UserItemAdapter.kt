/*
 * Binds UserItem rows for a user list and keeps two display settings that apply to every row. The
 * caller assigns items and dispatches the changes itself, for example with UserItemDiffCallback.
 * setEnabled and setRenderConfig redraw every row, because each bind reads both settings.
 * Selection is stored on the items, so the selected count and the first selected item are computed
 * from the current list.
 */
package io.wondrous.sns.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.model.UserRenderConfig

/**
 * The rows of a user list. The list is replaced by the caller, who dispatches the changes; a
 * disabled adapter shows its rows disabled.
 */
class UserItemAdapter(
    private val listener: UserItemViewHolder.OnUserClickListener,
    private val imageLoader: SnsImageLoader
) : RecyclerView.Adapter<UserItemViewHolder>() {

    /**
     * Assigning this does not notify; the caller must dispatch the change after replacing the
     * list.
     */
    var items: List<UserItem> = emptyList()

    /**
     * Changing this does not notify either; it takes effect on the next bind.
     */
    var isVerificationEnabled = false

    private var enabled = true

    private var renderConfig = UserRenderConfig.DEFAULT

    fun isEnabled(): Boolean = enabled

    @SuppressLint("NotifyDataSetChanged")
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRenderConfig(config: UserRenderConfig) {
        renderConfig = config
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list, so three items with two selected give 2.
     */
    fun getSelectedCount(): Int = items.count { it.selected }

    /**
     * Returns null when nothing is selected; when several items are selected, it returns the first
     * in list order.
     */
    fun getSelectedItem(): UserItem? = items.firstOrNull { it.selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sns_user_item, parent, false)
        return UserItemViewHolder(view, listener, imageLoader)
    }

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        holder.bind(items[position], isVerificationEnabled, renderConfig)
        // Set on every bind, so recycled rows pick up the current enabled state.
        holder.itemView.isEnabled = enabled
    }

    override fun onViewRecycled(holder: UserItemViewHolder) {
        // Passes recycling on to the holder before its view is reused.
        holder.recycle()
    }

    override fun getItemCount(): Int = items.size
}

package io.wondrous.sns.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows stand for the same user when their user ids match; a row changes when its selection does.
 */
class UserItemDiffCallback(
    private val oldItems: List<UserItem>,
    private val newItems: List<UserItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].userDetails.user.objectId == newItems[newItemPosition].userDetails.user.objectId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].selected == newItems[newItemPosition].selected
            && oldItems[oldItemPosition].userDetails == newItems[newItemPosition].userDetails
}

package io.wondrous.sns.blockedusers.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.SnsBlockedUser

/**
 * Rows stand for the same blocked user when the user ids match; a row changes with any field,
 * selection included.
 */
class BlockedUserDiffItemCallback : DiffUtil.ItemCallback<SnsBlockedUser>() {

    override fun areItemsTheSame(oldItem: SnsBlockedUser, newItem: SnsBlockedUser): Boolean =
        oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: SnsBlockedUser, newItem: SnsBlockedUser): Boolean =
        oldItem == newItem
}

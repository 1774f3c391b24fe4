package io.wondrous.sns.userslist.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.userslist.AbsUserListItem

/**
 * Users-list rows are the same row when their ids match; contents are compared with equals.
 * Written from AbsUserListFragment, which hands it to UsersAdapter (no file held this class).
 */
open class UserDiffItemCallback<U : AbsUserListItem> : DiffUtil.ItemCallback<U>() {

    override fun areItemsTheSame(oldItem: U, newItem: U) = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: U, newItem: U) = oldItem == newItem
}

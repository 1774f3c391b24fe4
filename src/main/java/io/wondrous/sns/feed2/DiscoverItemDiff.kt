package io.wondrous.sns.feed2

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.feed2.model.UserVideoFeedItem

/**
 * Diff of a discover row's videos: the same video is the same item; a changed video or metadata rebinds it.
 */
class DiscoverItemDiff : DiffUtil.ItemCallback<UserVideoFeedItem>() {

    override fun areItemsTheSame(oldItem: UserVideoFeedItem, newItem: UserVideoFeedItem): Boolean =
        oldItem.video.objectId == newItem.video.objectId

    override fun areContentsTheSame(oldItem: UserVideoFeedItem, newItem: UserVideoFeedItem): Boolean =
        oldItem == newItem
}

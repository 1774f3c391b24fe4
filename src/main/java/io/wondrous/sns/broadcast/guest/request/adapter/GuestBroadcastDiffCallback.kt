/*
 * Makes list diffs match rows by the viewer's objectId and treat a row as unchanged only when the
 * name, square photo and muted flag are all equal. Other fields such as location and badges are
 * not compared, so a change to those alone does not rebind the row.
 */
package io.wondrous.sns.broadcast.guest.request.adapter

import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.util.extensions.letIfBothNonNull

internal class GuestBroadcastDiffCallback : DiffUtil.ItemCallback<SnsVideoGuestBroadcast>() {
    override fun areItemsTheSame(oldItem: SnsVideoGuestBroadcast, newItem: SnsVideoGuestBroadcast): Boolean =
        oldItem.videoViewer.objectId == newItem.videoViewer.objectId

    override fun areContentsTheSame(oldItem: SnsVideoGuestBroadcast, newItem: SnsVideoGuestBroadcast): Boolean {
        // When the helper yields null, the fallback false counts the row as changed, so it is
        // rebound.
        val userEquals = letIfBothNonNull(oldItem.videoViewer.userDetails, newItem.videoViewer.userDetails) { oldUser, newUser ->
            oldUser.fullName == newUser.fullName && oldUser.profilePicSquare == newUser.profilePicSquare
        } ?: false

        return userEquals && oldItem.isMuted == newItem.isMuted
    }
}

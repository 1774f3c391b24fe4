/*
 * Compares two snapshots of guest statuses by position for DiffUtil; items match on concrete class
 * plus active guest, contents match on stream uid.
 */
package io.wondrous.sns.broadcast.guest

import androidx.recyclerview.widget.DiffUtil

/**
 * Guest list update logic like add/update/remove based on guest list changes
 */
internal class GuestStatusDiffCallback(
    val oldActiveGuests: List<GuestContentStatus>,
    val newActiveGuests: List<GuestContentStatus>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldActiveGuests[oldItemPosition]
        val new = newActiveGuests[newItemPosition]
        // Because the class is compared, the same guest under a different GuestContentStatus
        // subclass counts as removed and inserted.
        return old::class == new::class && old.getActiveGuest() == new.getActiveGuest()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldActiveGuests[oldItemPosition].getStreamUid() == newActiveGuests[newItemPosition].getStreamUid()
    }

    override fun getNewListSize(): Int = newActiveGuests.size

    override fun getOldListSize(): Int = oldActiveGuests.size
}

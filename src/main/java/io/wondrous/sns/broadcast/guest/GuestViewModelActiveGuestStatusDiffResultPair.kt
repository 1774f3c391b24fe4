/*
 * Accumulator step that diffs the previous active-guest list against the new one and returns the
 * new list paired with that DiffUtil result. Each call's output becomes the next call's first
 * argument, so the diff always describes the latest change.
 */
package io.wondrous.sns.broadcast.guest

import androidx.recyclerview.widget.DiffUtil
import io.reactivex.functions.BiFunction
import kotlin.Pair

internal object GuestViewModelActiveGuestStatusDiffResultPair : BiFunction<Pair<List<GuestContentStatus>, DiffUtil.DiffResult>, List<GuestContentStatus>, Pair<List<GuestContentStatus>, DiffUtil.DiffResult>> {
    override fun apply(oldDiffResultPair: Pair<List<GuestContentStatus>, DiffUtil.DiffResult>, newActiveGuests: List<GuestContentStatus>): Pair<List<GuestContentStatus>, DiffUtil.DiffResult> {
        val oldActiveGuests = oldDiffResultPair.first
        // Runs synchronously on the calling thread. With the default detectMoves, reordered guests
        // are reported as moves.
        val diffResult = DiffUtil.calculateDiff(
            GuestStatusDiffCallback(
                oldActiveGuests,
                newActiveGuests
            )
        )
        // The new list goes first so that the next call diffs against it.
        return Pair(newActiveGuests, diffResult)
    }
}

/*
 * Returns the same list typed as an Iterable, so a flattening operator can emit each status
 * separately.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function

internal object GuestViewModelActiveStatusesToIterable :
    Function<List<GuestContentStatus>, Iterable<GuestContentStatus>> {
    override fun apply(it: List<GuestContentStatus>): Iterable<GuestContentStatus> = it
}

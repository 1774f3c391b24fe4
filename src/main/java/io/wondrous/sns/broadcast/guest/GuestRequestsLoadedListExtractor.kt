/*
 * Unwraps an Option of guest broadcasts with get(). When it is placed after this package's
 * isDefined() filter, it only sees defined options.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import org.funktionale.option.Option

internal object GuestRequestsLoadedListExtractor : Function<Option<List<SnsVideoGuestBroadcast>>, List<SnsVideoGuestBroadcast>?> {

    @Throws(Exception::class)
    override fun apply(it: Option<List<SnsVideoGuestBroadcast>>): List<SnsVideoGuestBroadcast>? = it.get()

}

/*
 * Ignores the incoming list of user details and turns the guest list captured at construction into
 * an Option via toOption. Every emission therefore yields that same list.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import org.funktionale.option.Option
import org.funktionale.option.toOption

internal class GuestRequestsLoadedOptionMapper(private val guests: List<SnsVideoGuestBroadcast>) : Function<List<SnsUserDetails>, Option<List<SnsVideoGuestBroadcast>>> {

    @Throws(Exception::class)
    override fun apply(it: List<SnsUserDetails>): Option<List<SnsVideoGuestBroadcast>> {
        return guests.toOption()
    }

}

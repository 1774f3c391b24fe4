package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import org.funktionale.option.Option

internal object GuestRequestsLoadedIsDefinedFilter : Predicate<Option<List<SnsVideoGuestBroadcast>>> {

    @Throws(Exception::class)
    override fun test(it: Option<List<SnsVideoGuestBroadcast>>): Boolean {
        // The pass or drop decision is whatever isDefined() reports for the option; the list inside is not
        // inspected.
        return it.isDefined()
    }

}

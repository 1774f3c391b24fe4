package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Predicate
import org.funktionale.option.Option

internal object GuestViewModelBroadcastIdFilter : Predicate<Option<String>> {
    /**
     * The result is exactly what isDefined() returns. No other part of the option is read.
     */
    override fun test(it: Option<String>): Boolean = it.isDefined()
}

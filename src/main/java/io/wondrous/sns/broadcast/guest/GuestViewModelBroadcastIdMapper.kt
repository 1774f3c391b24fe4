package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import org.funktionale.option.Option

internal object GuestViewModelBroadcastIdMapper : Function<Option<String>, String> {
    /**
     * The string returned is whatever get() yields for the option.
     */
    override fun apply(it: Option<String>): String = it.get()
}

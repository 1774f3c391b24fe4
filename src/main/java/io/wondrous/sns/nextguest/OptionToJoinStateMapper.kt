package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import org.funktionale.option.Option

/**
 * Does no check of its own before unwrapping the option.
 */
object OptionToJoinStateMapper : Function<Option<NextGuestJoinState>, NextGuestJoinState> {
    // Unwraps the join state held by the option
    override fun apply(it: Option<NextGuestJoinState>) = it.b()
}

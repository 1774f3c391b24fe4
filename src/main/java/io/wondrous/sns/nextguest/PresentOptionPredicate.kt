package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import org.funktionale.option.Option

/**
 * Stateless object, so one instance can be shared by every subscription.
 */
object PresentOptionPredicate : Predicate<Option<NextGuestJoinState>> {
    // Passes only options that hold a join state
    override fun test(it: Option<NextGuestJoinState>) = it.c()
}

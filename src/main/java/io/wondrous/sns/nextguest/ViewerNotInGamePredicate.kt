/*
 * Passes a pair only when its Boolean is false. The client status in the pair is not examined.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

object ViewerNotInGamePredicate : Predicate<Pair<NextGuestClientStatus, Boolean>> {
    override fun test(it: Pair<NextGuestClientStatus, Boolean>) = !it.second
}

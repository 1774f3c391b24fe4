/*
 * Combiner that ignores its first argument, of any type, and returns the second string unchanged.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction

internal object LiveNextGuestViewModelBroadcastIdSelector : BiFunction<Any, String, String> {

    override fun apply(t1: Any, broadcastId: String) = broadcastId

}

/*
 * Reads queueCount from a next-guest feature, returned unchanged as an Int.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature

internal object LiveNextGuestViewModelQueueUpdate2 : Function<SnsNextGuestFeature, Int> {
    override fun apply(it: SnsNextGuestFeature) = it.queueCount
}

/*
 * Maps each next-guest realtime message to the string held in its application property, unchanged.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage

internal object LiveNextGuestViewModelIncompatibleScreenType2 : Function<NextGuestRealtimeMessage, String> {
    override fun apply(it: NextGuestRealtimeMessage) = it.application
}

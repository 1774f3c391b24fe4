/*
 * Extracts the isFavorited flag from a client status, so a stream emits plain booleans.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

internal object LiveNextGuestViewModelIsFavoritedByStreamer1 : Function<NextGuestClientStatus, Boolean> {
    override fun apply(it: NextGuestClientStatus) = it.isFavorited
}

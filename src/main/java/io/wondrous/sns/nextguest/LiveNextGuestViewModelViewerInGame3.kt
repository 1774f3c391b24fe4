/*
 * Combines a client status and the viewer's streaming flag into one Pair, keeping the status first
 * and the flag second.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus

internal object LiveNextGuestViewModelViewerInGame3 : BiFunction<NextGuestClientStatus, Boolean, Pair<NextGuestClientStatus, Boolean>> {
    override fun apply(clientStatus: NextGuestClientStatus, isViewerStreamingNow: Boolean) = clientStatus to isViewerStreamingNow
}

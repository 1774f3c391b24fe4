/*
 * Maps the reason a broadcast moved on, together with the auto-next setting, to a single
 * destination.
 */
package io.wondrous.sns.broadcast

import io.wondrous.sns.NextBroadcastDestination
import io.wondrous.sns.NextBroadcastReason

data class NextBroadcastEvent(
    val reason: NextBroadcastReason,
    val isAutoNextEnabled: Boolean
) {

    /**
     * The destination is computed once, when the object is built. If auto-next is enabled it wins
     * over every reason. Otherwise the end, timeout, load-error and unknown reasons go to
     * END_SCREEN, ban and block go to EXIT, and any other reason still goes to AUTO_NEXT.
     */
    val destination = if (isAutoNextEnabled) {
        NextBroadcastDestination.AUTO_NEXT
    } else when (reason) {
        NextBroadcastReason.REASON_UNEXPECTED_END,
        NextBroadcastReason.REASON_TIMED_OUT,
        NextBroadcastReason.REASON_LOAD_ERROR,
        NextBroadcastReason.REASON_UNKNOWN -> NextBroadcastDestination.END_SCREEN
        NextBroadcastReason.REASON_BANNED,
        NextBroadcastReason.REASON_BLOCKED -> NextBroadcastDestination.EXIT
        else -> NextBroadcastDestination.AUTO_NEXT
    }
}

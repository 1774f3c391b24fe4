/*
 * Tracks whether an RtnEvent message is open; only Open carries the message, and Rejected and
 * Error add reasons.
 */
package status

import com.aa.swipe.rtn.model.RtnEvent

sealed class RtnState(
    val isOpen: Boolean,
    val message: RtnEvent? = null,
) {
    class Open(message: RtnEvent?) : RtnState(isOpen = true, message = message)
    object Dismissed : RtnState(isOpen = false)
    class Rejected(val reason: String) : RtnState(isOpen = false)
    class Error(val t: Throwable, val reason: String) : RtnState(isOpen = false)
}

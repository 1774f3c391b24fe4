/*
 * Immutable snapshot of auto-scroll flags; the defaults start enabled, with no touch, no scroll
 * and the end not reached.
 */
package app.addphotos

data class TelmeLixAutoScrollState(
    val autoScrollEnabled: Boolean = true,
    val userTouching: Boolean = false,
    val scrollInProgress: Boolean = false,
    val reachedEnd: Boolean = false,
)

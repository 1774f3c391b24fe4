package app.telmelix.defaults

import app.photogrid.FrameStyle
import app.telmelix.AspectRatio2

/**
 * Read-only contract; implementations may expose some flags as var, but callers here can only read
 * them.
 */
interface FeedConfig {
    val columnCount: Int
    val rowCount: Int
    val maxItems: Int
    val pageSize: Int
    val isAnimated: Boolean
    val minDurationMs: Int
    val maxDurationMs: Int
    val aspectRatio: AspectRatio2
    val layoutStyle: FrameStyle
    val isHighlighted: Boolean
    val isPinned: Boolean
    val isLocked: Boolean
    val isHidden: Boolean
    val isEnabled: Boolean
    val isSelected: Boolean
    val timeoutMs: Int
}

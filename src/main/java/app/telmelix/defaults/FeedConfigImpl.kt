/*
 * Supplies a default for each FeedConfig value as an open class, so subclasses can override single
 * values. It keeps the interface's default empty-state text.
 */
package app.telmelix.defaults

import app.photogrid.FrameStyle
import app.telmelix.AspectRatio2

open class FeedConfigImpl : FeedConfig {
    override val columnCount = 1
    override val rowCount = 1
    override val maxItems = 6
    override val pageSize = 1
    override val isAnimated = true
    override val minDurationMs = 375
    override val maxDurationMs = 140
    override val aspectRatio: AspectRatio2 = AspectRatio2._3x4
    override val layoutStyle: FrameStyle = FrameStyle.CLASSIC
    override val isHighlighted = true
    /**
     * Pinned, locked, hidden and selected are overridden as var, so they can change on an instance
     * even though FeedConfig exposes them read-only.
     */
    override var isPinned = false
    override var isLocked = false
    override var isHidden = false
    override val isEnabled = true
    override var isSelected = false
    override val timeoutMs = 3000
}

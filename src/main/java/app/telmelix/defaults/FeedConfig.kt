/*
 * Declares a feed's settings: grid size, item limits, animation durations, aspect ratio, frame
 * style, state flags and a timeout. Implementers must supply every value except the empty-state
 * text, which has a default.
 */
package app.telmelix.defaults

import app.photogrid.FrameStyle
import app.telmelix.AspectRatio2
import com.aa.swipe.R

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

    /** The text of the editor's empty state. */
    val emptyStateDescriptionRes: Int get() = R.string.photo_studio_editor_empty_description
}

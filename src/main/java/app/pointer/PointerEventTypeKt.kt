/*
 * Maps a masked MotionEvent action to a PointerEventType.
 */
package app.pointer

import android.view.MotionEvent

/**
 * Only down, up and move get their own type, so ACTION_CANCEL, for example, becomes other.
 */
internal fun toPointerEventType(actionMasked: Int): PointerEventType =
    when (actionMasked) {
        MotionEvent.ACTION_DOWN -> PointerEventType.press
        MotionEvent.ACTION_UP -> PointerEventType.release
        MotionEvent.ACTION_MOVE -> PointerEventType.move
        else -> PointerEventType.other
    }

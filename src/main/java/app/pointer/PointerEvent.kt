/*
 * An immutable pointer event holding its position, uptime, type and source MotionEvent.
 */
package app.pointer

import android.view.MotionEvent

class PointerEvent(
    val position: Long,
    val uptimeMillis: Long,
    val type: PointerEventType,
    val nativeEvent: MotionEvent
) : PointerEventBase {
}

/*
 * Adapts an Android KeyEvent to a packed key, an action type and a Unicode character; actions
 * other than down and up become the unrecognized type.
 */
package app.keyinput

import android.view.KeyEvent

// --- KeyEvent Extensions ---------------------------------------------------------------------

fun KeyEvent.getKey(): Long = keyFromNativeKeyCode(this.keyCode)

fun KeyEvent.getKeyEventType(): Int = when (this.action) {
    KeyEvent.ACTION_DOWN -> KeyEventActionType.keyDown()
    KeyEvent.ACTION_UP -> KeyEventActionType.keyUp()
    else -> KeyEventActionType.unrecognized()
}

fun KeyEvent.getUtf16CodePoint(): Int = this.unicodeChar

/**
 * A member with the same signature wins over an extension, so each of these calls reaches
 * KeyEvent's own method rather than recursing.
 */
fun KeyEvent.isAltPressed(): Boolean = this.isAltPressed()
fun KeyEvent.isCtrlPressed(): Boolean = this.isCtrlPressed()
fun KeyEvent.isShiftPressed(): Boolean = this.isShiftPressed()

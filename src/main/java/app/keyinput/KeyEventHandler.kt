/*
 * Key input node contract receiving Android key events through normal and pre-event callbacks.
 */
package app.keyinput

import android.view.KeyEvent
import app.node.KeyInputModifierNode

interface KeyEventHandler : KeyInputModifierNode {
    fun onKeyEvent(event: KeyEvent): Boolean
    fun onPreKeyEvent(event: KeyEvent): Boolean
}

/*
 * Key input node contract exposing intercept and pre-intercept callbacks for Android key events.
 */
package app.keyinput

import android.view.KeyEvent
import app.node.KeyInputModifierNode

interface KeyEventListener : KeyInputModifierNode {
    fun onInterceptKeyEvent(event: KeyEvent): Boolean
    fun onPreInterceptKeyEvent(event: KeyEvent): Boolean
}

/*
 * Compose modifier node that wraps each Android key event in a KeyEventWrapper and passes it to
 * the matching optional callback. A callback left null makes that method return false.
 */
package app.keyinput

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyInputNode(
    var onEvent: ((KeyEventWrapper) -> Boolean)?,
    var onPreEvent: ((KeyEventWrapper) -> Boolean)?,
) : Modifier.Node(), KeyEventHandler {

    override fun onKeyEvent(event: KeyEvent): Boolean =
        onEvent?.invoke(KeyEventWrapper.from(event)) ?: false

    override fun onPreKeyEvent(event: KeyEvent): Boolean =
        onPreEvent?.invoke(KeyEventWrapper.from(event)) ?: false
}

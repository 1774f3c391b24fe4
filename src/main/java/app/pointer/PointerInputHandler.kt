/*
 * A handler contract with a preview pass and a main pass, each returning a Boolean.
 */
package app.pointer

import handler.EventHandler

interface PointerInputHandler : EventHandler {
    fun onEventPreview(event: PointerEventBase): Boolean
    fun onEvent(event: PointerEventBase): Boolean
}

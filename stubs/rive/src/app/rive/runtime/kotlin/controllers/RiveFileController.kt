// Stand-in for app.rive:rive-android's RiveFileController (see core/Rive.kt): only the event
// listener the app registers.
package app.rive.runtime.kotlin.controllers

import app.rive.runtime.kotlin.core.RiveEvent

class RiveFileController {
    interface RiveEventListener {
        fun notifyEvent(event: RiveEvent)
    }
}

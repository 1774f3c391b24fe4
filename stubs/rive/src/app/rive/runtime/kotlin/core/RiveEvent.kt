// Stand-in for app.rive:rive-android's RiveEvent (see Rive.kt): an event a state machine reports,
// with its name and custom properties.
package app.rive.runtime.kotlin.core

open class RiveEvent(
    val name: String,
    val properties: Map<String, Any> = emptyMap(),
)

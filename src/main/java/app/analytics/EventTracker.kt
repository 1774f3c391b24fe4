package app.analytics

/**
 * Implementations get track for free; the metadata passed to it is dropped unless track is
 * overridden.
 */
interface EventTracker {

    /**
     * By default ignores [metadata] and forwards [id] to [recordEvent].
     */
    fun track(id: String, metadata: Map<String, Any>) = recordEvent(id)

    fun onShown(id: String)

    fun onHidden(id: String)

    fun onOpened(id: String, metadata: Map<String, Any>)

    fun onClosed(id: String, metadata: Map<String, Any>)

    fun recordEvent(id: String)
}

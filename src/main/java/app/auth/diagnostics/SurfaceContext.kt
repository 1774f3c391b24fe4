package app.auth.diagnostics

/**
 * Thread-local carrying the auth-diagnostic surface label for the current
 * thread. [AuthRefreshInterceptor] sets it around its diagnostic logging and
 * reads it as a fallback when resolving a request's surface.
 */
object SurfaceContext {
    private val surface = ThreadLocal<String?>()

    fun getSurface(): String? = surface.get()

    /**
     * Set the thread-local surface for the duration of [block], restoring
     * the previous value when [block] returns or throws.
     */
    fun <T> runWithSurface(
        value: String,
        block: () -> T,
    ): T {
        val previous = surface.get()
        surface.set(value)
        return try {
            block()
        } finally {
            if (previous == null) {
                surface.remove()
            } else {
                surface.set(previous)
            }
        }
    }
}

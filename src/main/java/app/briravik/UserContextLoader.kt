package app.briravik

/**
 * Loads [TriggerInfo], if any.
 */
interface UserContextLoader {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun load(): TriggerInfo?
}

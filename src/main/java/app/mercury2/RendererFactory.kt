package app.mercury2

import android.content.Context

interface RendererFactory {
    /**
     * Callers must handle RendererResult.Fail. The location defaults to "discovery_stack" and
     * onClose to a no-op.
     */
    fun createRenderer(
        context: Context,
        message: MercuryMessage,
        displayLocation: String = "discovery_stack",
        onClose: () -> Unit = {}
    ): RendererResult

    /**
     * Represents the result of a renderer creation operation
     */
    sealed interface RendererResult {
        /**
         * Successful renderer creation result
         * @property renderer The created renderer
         */
        data class Created(val renderer: Renderer) : RendererResult

        /**
         * Failed renderer creation result
         * @property error The error that occurred during creation
         */
        data class Fail(val error: Throwable) : RendererResult
    }
}

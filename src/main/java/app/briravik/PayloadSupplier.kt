package app.briravik

import app.model.CoregModal

/**
 * Supplies a concrete coreg modal payload when one should be sent.
 */
interface PayloadSupplier {
    /** Returns next coreg payload or null when no payload should be sent. */
    operator fun invoke(): CoregModal?
}

package app.briravik

import app.model.DomainCoregModal

/**
 * Supplies a concrete coreg modal payload when one should be sent.
 */
internal interface PayloadSupplier {
    /** Returns next coreg payload or null when no payload should be sent. */
    operator fun invoke(): DomainCoregModal?
}

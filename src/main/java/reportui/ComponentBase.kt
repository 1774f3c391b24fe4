package reportui

/**
 * Receiver scope for the report components.
 */
object ComponentBase

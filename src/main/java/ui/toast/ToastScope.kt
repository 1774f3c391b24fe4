package ui.toast

/**
 * Receiver scope for the toast composables.
 */
object ToastScope

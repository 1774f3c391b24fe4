package components

/** Receiver scope for the post block's composables. */
object PostBlockComponents

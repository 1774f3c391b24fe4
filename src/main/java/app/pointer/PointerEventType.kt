package app.pointer

/**
 * Wraps an Int; the companion defines 0 to 3.
 */
@JvmInline
value class PointerEventType(private val value: Int) {
    companion object {
        /** Any action other than down, up or move. */
        val other = PointerEventType(0)
        val press = PointerEventType(1)
        val release = PointerEventType(2)
        val move = PointerEventType(3)
    }
}

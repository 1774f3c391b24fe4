/*
 * An index function that reads items[p1], discards it, and always returns null.
 */
package app.messages.ui

class ItemTouchMapper(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}

/*
 * Turns a two-argument item callback into an index-only function by passing block the index and
 * items[p1].
 */
package app.messages.ui

class IndexedItemMapper(
    private val block: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = block(p1, items[p1])
}

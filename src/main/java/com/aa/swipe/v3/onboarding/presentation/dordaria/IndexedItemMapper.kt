package com.aa.swipe.v3.onboarding.presentation.dordaria

/** Maps a lazy item index to the content type of the item at that index. */
class IndexedItemMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Throws for an index outside items, which must match the item count.
        return contentType.invoke(items[index])
    }
}

package com.aa.swipe.v3.onboarding.presentation.dordaria

/** Maps a lazy item index to the content type of the item at that index. */
class IndexedValueMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // An index outside items throws; it must be a valid list position.
        return contentType.invoke(items[index])
    }
}

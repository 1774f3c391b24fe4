package com.aa.swipe.v3.design.components.profile

/**
 * Invoking this always yields null.
 */
class ItemAccessor(private val items: List<Any>) : Function1<Int, Any?> {
    // Reads the item only so that an invalid index fails; items have no content type.
    fun itemAt(index: Int): Any? {
        items[index]
        return null
    }

    /**
     * Returns null for every valid index.
     */
    override fun invoke(index: Int): Any? {
        return itemAt(index)
    }
}

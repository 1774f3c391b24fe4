/*
 * Turns a list position into a key by calling the supplied key function with that index and the
 * item stored there.
 */
package com.aa.swipe.v3.design.components.profile

class ItemKeyProvider(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

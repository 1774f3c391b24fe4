/*
 * TypedArray extensions that throw IllegalArgumentException, rather than falling back to a
 * default, when an attribute has no value.
 */
package app.attr

import android.content.res.TypedArray

fun TypedArray.requireAttribute(index: Int) {
    if (!this.hasValue(index)) {
        throw IllegalArgumentException("Attribute not defined in set.")
    }
}

fun TypedArray.getResourceIdOrThrow(index: Int): Int {
    this.requireAttribute(index)
    return this.getResourceId(index, 0)
}

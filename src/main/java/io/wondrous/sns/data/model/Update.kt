package io.wondrous.sns.data.model

import kotlin.properties.Delegates

abstract class Update<F : Enum<F>> {

    /**
     * An assignment adds its field even when the value does not change. Nothing here ever clears
     * the set.
     */
    val fields = mutableSetOf<F>()

    /** Delegate that marks [field] as updated whenever the property is assigned. */
    fun <T> field(initialValue: T, field: F) =
        Delegates.observable(initialValue) { _, _, _ -> fields.add(field) }

    fun isUpdated(field: F): Boolean =
        fields.contains(field)
}

package com.meetme.util.android

import android.view.View

import kotlin.reflect.KProperty

/**
 * Lazily looks up the view with [viewId] in the property's owner.
 */
internal class ViewBinding<T : View>(private val viewId: Int) : LazyReadOnlyProperty<T>() {
    /**
     * A missing id throws rather than returning null; the cast to T is unchecked, so a wrong view
     * type fails where the value is used.
     */
    override fun compute(thisRef: Any, property: KProperty<*>): T =
        @Suppress("UNCHECKED_CAST")
        (findView<View>(thisRef, viewId)
            ?: throw IllegalStateException(
                "View was not found: {id = $viewId, property = ${property.name}}."
            )) as T
}

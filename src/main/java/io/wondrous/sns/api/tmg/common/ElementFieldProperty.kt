/*
 * Property delegate that, on every assignment, converts the new value with mapper and stores the
 * result in its patch's JSON under key, replacing any earlier entry.
 */
package io.wondrous.sns.api.tmg.common

import com.google.gson.JsonElement
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ElementFieldProperty<T>(
    initialValue: T,
    val patch: JsonPatch,
    val key: String,
    val mapper: (T) -> JsonElement
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        patch.json.add(key, mapper.invoke(newValue))
    }
}

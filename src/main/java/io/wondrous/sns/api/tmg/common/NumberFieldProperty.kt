/*
 * Property delegate that writes each newly assigned Number into the patch's JSON under key, even
 * when it equals the old value.
 */
package io.wondrous.sns.api.tmg.common

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NumberFieldProperty(
    initialValue: Number?,
    val patch: JsonPatch,
    val key: String
) : ObservableProperty<Number?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Number?, newValue: Number?) {
        patch.json.addProperty(key, newValue)
    }
}

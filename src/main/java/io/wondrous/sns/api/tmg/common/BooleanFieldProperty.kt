/*
 * Property delegate that writes each newly assigned Boolean into its patch's JSON under key; the
 * initial value is never written.
 */
package io.wondrous.sns.api.tmg.common

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BooleanFieldProperty(
    initialValue: Boolean?,
    val patch: JsonPatch,
    val key: String
) : ObservableProperty<Boolean?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        patch.json.addProperty(key, newValue)
    }
}

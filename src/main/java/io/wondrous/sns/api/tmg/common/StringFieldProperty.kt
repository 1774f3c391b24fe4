/*
 * Mirrors string assignments into the patch's JSON; the initial value is not written, and
 * reassigning an unchanged value still rewrites the key.
 */
package io.wondrous.sns.api.tmg.common

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Delegate that updates [key] on [patch] on change. **/
class StringFieldProperty(
    initialValue: String?,
    val patch: JsonPatch,
    val key: String
) : ObservableProperty<String?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        patch.json.addProperty(key, newValue)
    }
}

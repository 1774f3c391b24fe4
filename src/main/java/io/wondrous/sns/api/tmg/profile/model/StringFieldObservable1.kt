/*
 * Holds a nullable String and copies each value assigned to it into the patch's JSON object under
 * propertyName, so the patch records only the fields a caller sets.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.tmg.common.JsonPatch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Writes every new value into the patch JSON under [propertyName]. */
class StringFieldObservable1(private val initial: String?, initialValue: String?, private val patch: JsonPatch, private val propertyName: String) : ObservableProperty<String?>(initialValue) {

    /**
     * This runs after the setter has stored newValue. oldValue is available here but is not used,
     * so the write does not depend on what the value was before.
     */
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        patch.json.addProperty(propertyName, newValue)
    }
}

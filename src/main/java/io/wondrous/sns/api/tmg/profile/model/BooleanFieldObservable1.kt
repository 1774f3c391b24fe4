/*
 * Holds a nullable Boolean and copies each value assigned to it into the patch's JSON object under
 * propertyName, so only the fields a caller actually sets end up in the patch.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.tmg.common.JsonPatch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** Writes every new value into the patch JSON under [propertyName]. */
class BooleanFieldObservable1(private val initial: Boolean?, initialValue: Boolean?, private val patch: JsonPatch, private val propertyName: String) : ObservableProperty<Boolean?>(initialValue) {

    /**
     * This runs after the stored value has changed. It also runs when null or an unchanged value
     * is assigned, but not for the constructor value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        patch.json.addProperty(propertyName, newValue)
    }
}

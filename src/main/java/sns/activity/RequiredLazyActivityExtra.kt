/*
 * Reads an Activity's Intent extra by key on every property access, throwing
 * IllegalArgumentException when the extras bundle or the key's value is missing.
 */
package sns.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RequiredLazyActivityExtra<V>(
    private val key: String
) : ReadOnlyProperty<Activity, V> where V : Any {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        @Suppress("UNCHECKED_CAST")
        return (thisRef.intent.extras?.get(key)
            ?: throw IllegalArgumentException("Required Intent extra `$key` is missing")) as V
    }
}

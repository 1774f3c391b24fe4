/*
 * Reads an Activity's Intent extra by key on every property access; missing extras or keys yield
 * null.
 */
package sns.activity

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyActivityExtra<V>(
    private val key: String
) : ReadOnlyProperty<Activity, V> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        @Suppress("UNCHECKED_CAST")
        return thisRef.intent.extras?.get(key) as V
    }
}

/*
 * Reads a Fragment argument by key on every property access; a missing arguments bundle or key
 * yields null.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyFragmentArgument<V>(
    private val key: String
) : ReadOnlyProperty<Fragment, V> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.get(key) as V
    }
}

/*
 * Reads a Fragment argument by key on each access; requireArguments fails if no bundle is set, and
 * a missing or null value throws IllegalArgumentException.
 */
package sns.androidx.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RequiredLazyFragmentArgument<V : Any>(
    private val key: String
) : ReadOnlyProperty<Fragment, V> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        @Suppress("UNCHECKED_CAST")
        return (thisRef.requireArguments()[key]
            ?: throw IllegalArgumentException("Required argument `$key` is missing")) as V
    }
}

/*
 * Fragment factory that builds fragments from an injected class-to-provider map, falling back to
 * the default reflective construction for any class with no entry.
 */
package io.wondrous.sns.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Provider

class SnsCoreFragmentFactory @Inject constructor(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // loadFragmentClass fails for an unknown or non-Fragment name before the map is read; a
        // missing entry yields null and defers to super.
        return providers[fragmentClass]?.get() ?: super.instantiate(classLoader, className)
    }
}

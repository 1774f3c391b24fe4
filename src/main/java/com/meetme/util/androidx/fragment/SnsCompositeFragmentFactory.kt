/*
 * Asks each SnsFragmentFactory, in the collection's order, for the class and returns the first
 * non-null fragment. If none answers, it falls back to the default FragmentFactory instantiation.
 */
package com.meetme.util.androidx.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class SnsCompositeFragmentFactory(private val factories: Collection<SnsFragmentFactory>) :
        FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        for (factory in factories) {
            val instance = factory.instantiate(loadFragmentClass(classLoader, className))
            if (instance != null) {
                return instance
            }
        }
        // Also reached directly when the collection is empty.
        return super.instantiate(classLoader, className)
    }
}

/*
 * Supplies a fragment of the given class, or null to decline.
 */
package com.meetme.util.androidx.fragment

import androidx.fragment.app.Fragment

interface SnsFragmentFactory {
    fun <T : Fragment> instantiate(clazz: Class<T>): T?
}

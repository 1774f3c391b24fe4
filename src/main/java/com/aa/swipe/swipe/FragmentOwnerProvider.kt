/*
 * A lambda that always returns the fragment it was built with.
 */
package com.aa.swipe.swipe

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}

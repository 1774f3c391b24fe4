/*
 * Supplies the host activity's default ViewModel factory, so the fragment must be attached when
 * invoked.
 */
package com.aa.swipe.swipe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory10(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

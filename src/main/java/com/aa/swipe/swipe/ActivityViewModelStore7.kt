/*
 * Supplies the host activity's ViewModelStore, and throws if the fragment is not yet attached.
 */
package com.aa.swipe.swipe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore7(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

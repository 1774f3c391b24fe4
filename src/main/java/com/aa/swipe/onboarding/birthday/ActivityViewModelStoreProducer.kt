/*
 * Supplies the hosting activity's ViewModelStore when invoked, so ViewModels resolve at activity
 * scope; throws if the fragment is detached.
 */
package com.aa.swipe.onboarding.birthday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

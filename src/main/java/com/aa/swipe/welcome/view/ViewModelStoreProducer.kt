/*
 * Returns the hosting activity's view-model store, letting view models stored there be shared
 * beyond this fragment.
 */
package com.aa.swipe.welcome.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

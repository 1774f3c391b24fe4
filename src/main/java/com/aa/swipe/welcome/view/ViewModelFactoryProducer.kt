/*
 * Hands out the hosting activity's default view-model factory; requireActivity throws when the
 * fragment is not attached.
 */
package com.aa.swipe.welcome.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

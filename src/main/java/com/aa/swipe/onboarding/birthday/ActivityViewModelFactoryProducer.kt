/*
 * Lazily supplies the default ViewModel factory of the fragment's hosting activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.aa.swipe.onboarding.birthday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

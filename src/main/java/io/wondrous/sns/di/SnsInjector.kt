/*
 * Extension property; each read locates the app component and builds a new fragment component.
 */
package io.wondrous.sns.di

import androidx.fragment.app.Fragment
import components.ComponentLocator

/**
 * requireContext() throws if the fragment is not attached, so read this only once a context
 * exists.
 */
val Fragment.snsFragmentComponent: SnsFragmentComponent
    get() = ComponentLocator.get(requireContext()).fragmentComponentBuilder()
        .fragment(this)
        .build()

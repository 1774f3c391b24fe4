@file:JvmName("SnsFragmentComponents")

package io.wondrous.sns.di

import androidx.fragment.app.Fragment
import components.ComponentLocator

/**
 * A fragment component for this fragment, built from the live component of its context.
 */
fun Fragment.getSnsFragmentComponent(): SnsFragmentComponent =
    ComponentLocator.get(requireContext())
        .fragmentComponentBuilder()
        .fragment(this)
        .build()

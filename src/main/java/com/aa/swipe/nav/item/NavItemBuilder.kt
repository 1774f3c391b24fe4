/*
 * Describes how an option inflates its navigation view and creates its fragment;
 * saveFragmentInstance tells NavMenuItem whether to keep the built fragment.
 */
package com.aa.swipe.nav.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.nav.NavViewModel

interface NavItemBuilder {

    fun <O> inflate(context: O, root: ViewGroup, navViewModel: NavViewModel): View
            where O : Context, O : LifecycleOwner

    fun buildNew(): Fragment

    val saveFragmentInstance: Boolean
}

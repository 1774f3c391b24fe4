/*
 * Plain fragment base for MVI screens: after each view creation it passes the subclass's view
 * models to one lazily built ViewRegistry, with this fragment as both target and view.
 */
package com.elvodex.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.aa.swipe.core.TaggedFragment
import com.aa.swipe.mvi.vm.MviViewModel

abstract class MviFragment : Fragment(), MviView, TaggedFragment {
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    abstract fun getBindings(): List<MviViewModel<*>>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bindings are taken fresh on each call.
        viewRegistry.bind(getBindings())
    }
}

/*
 * Dialog fragment base for MVI screens that binds the subclass's listed view models through one
 * lazily made ViewRegistry every time its view is created.
 */
package com.elvodex.mvi.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.aa.swipe.mvi.vm.MviViewModel

abstract class MviSupportFragment : DialogFragment(), MviView {
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    abstract fun getBindings(): List<MviViewModel<*>>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewRegistry.bind(getBindings())
    }
}

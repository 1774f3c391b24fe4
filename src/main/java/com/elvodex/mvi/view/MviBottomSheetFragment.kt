/*
 * Bottom sheet base for MVI screens, shown with the SwipeMviBottomSheet theme, which hands the
 * view models a subclass lists to a lazily built ViewRegistry once its view exists.
 */
package com.elvodex.mvi.view

import android.os.Bundle
import android.view.View
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class MviBottomSheetFragment : BottomSheetDialogFragment(), MviView {
    val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    override fun getTheme(): Int = R.style.SwipeMviBottomSheet

    abstract fun getBindings(): List<MviViewModel<*>>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass call and again on every view recreation, reusing the same
        // registry instance.
        viewRegistry.bind(getBindings())
    }
}

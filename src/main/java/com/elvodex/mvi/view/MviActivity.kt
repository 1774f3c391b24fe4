package com.elvodex.mvi.view

import android.os.Bundle
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * An activity that shows MVI view models: the ones [onRegisterViewModels] names are bound once the
 * activity is created, and their states and commands reach [handleState] and [handleCommand]
 * while it is started (as [MviFragment] does for fragments).
 */
abstract class MviActivity : BaseInjectActivity(), MviView {
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    abstract fun onRegisterViewModels(): List<MviViewModel<*>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewRegistry.bind(onRegisterViewModels())
    }
}

package com.aa.swipe.mvi.view

import android.os.Bundle
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.mvi.view.BaseInjectActivity
import com.elvodex.mvi.view.MviView
import com.elvodex.mvi.view.ViewRegistry

/**
 * The MVI activity base that the screens' generated Hilt bases (Hilt_*Activity) extend: each screen
 * names itself ([tag]) and its view models ([getViewModels]), which are bound once the activity is
 * created; their states and commands reach [handleState] and [handleCommand] while it is started.
 * The Hilt base overrides [inject] with the screen's own injector.
 */
abstract class MviActivity : BaseInjectActivity(), MviView {
    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    abstract val tag: String

    abstract fun getViewModels(): List<MviViewModel<*>>

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewRegistry.bind(getViewModels())
    }
}

package app.swipe.base

import android.os.Bundle
import android.view.View
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.nav.option.NavMenuId
import com.elvodex.mvi.view.MviView
import com.elvodex.mvi.view.ViewRegistry
import nav.menu.NavMenuItemSelector

/**
 * [SwipeBaseFragment] that selects its item in the app navigation when started. As MviSupportFragment
 * does, it binds the view models of [getViewModels] to its view, so their states and commands reach
 * [handleState] and [handleCommand].
 */
abstract class NavigationFragment : SwipeBaseFragment(), MviView {
    lateinit var navInstance: NavMenuItemSelector

    abstract val navigationOption: NavMenuId

    private val viewRegistry: ViewRegistry by lazy { ViewRegistry(target = this, mviView = this) }

    open fun getViewModels(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    /** True when this screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewRegistry.bind(getViewModels())
    }

    override fun onStart() {
        super.onStart()
        // navInstance must be assigned before onStart, or lateinit access throws; selection
        // repeats on every start.
        navInstance.selectMenuItem(navigationOption.value)
    }
}

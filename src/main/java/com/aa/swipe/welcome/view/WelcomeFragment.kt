/*
 * Hosts the welcome screen as a Compose view driven by its own WelcomeViewModel, and routes the
 * Continue command to an activity-scoped CreateUserViewModel. Both view models are returned by
 * getViewModels; in handleCommand, Continue logs an analytics event and then asks the create-user
 * flow for its next step.
 */
package com.aa.swipe.welcome.view

import analytics.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import com.app.swipe.main.AppPreferences
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.welcome.model.WelcomeCommand
import com.aa.swipe.welcome.vm.WelcomeViewModel
import com.elvodex.util.AnalyticsTracker
import javax.inject.Inject

class WelcomeFragment : InjectableFragment() {

    private val TAG = "WelcomeFragment"

    /**
     * Fragment-scoped, so its state is cleared along with this fragment.
     */
    val welcomeViewModel: WelcomeViewModel by viewModels()

    // Scoped to the hosting activity so the create-user flow is shared
    private val createUserViewModel: CreateUserViewModel by createViewModelLazy(
        CreateUserViewModel::class,
        ViewModelStoreProducer(this),
        CreationExtrasProducer(null, this),
        ViewModelFactoryProducer(this)
    )

    @Inject
    lateinit var appConfiguration: AppPreferences

    companion object

    /**
     * Also serves as the analytics origin in handleCommand.
     */
    override fun getTag(): String {
        return TAG
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is WelcomeCommand.Continue -> {
                AnalyticsTracker.sendEventWithOrigin(getTag(), AnalyticsEvent.CONTINUE_BUTTON_PRESSED_WELCOME)
                // The step change happens in the shared create-user view model, not in the welcome
                // one.
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun getViewModels(): List<MviViewModel<out MviState>> = listOf( welcomeViewModel, createUserViewModel)

    /**
     * Builds the UI in a ComposeView instead of inflating a layout; the page reads from
     * welcomeViewModel only.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.d_2)
        setContent {
            WelcomePage(welcomeViewModel)
        }
    }
}

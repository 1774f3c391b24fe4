/*
 * Shows the message moderation page as a Compose view inside a fragment that does not open a
 * dialog window. The fragment binds to a view model shared with its activity. The page reads state
 * and renders itself. The fragment reacts only to OpenLink commands, opening the URL in a web view
 * activity. The page's dismiss callback closes the fragment.
 */
package com.aa.swipe.messagemoderation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.webview.WebViewActivity

class MessageModerationFragment : MessageModerationFragmentBase() {

    companion object {
        const val TAG = "MessageModerationModalFragment"
        fun show(fragmentManager: FragmentManager) {
            // Looking up the tag first stops a second copy from being added if show is called
            // while one is already attached.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                MessageModerationFragment().show(fragmentManager, TAG)
            }
        }

        /**
         * The as? cast makes this a no-op when no fragment, or one of another type, holds the tag;
         * allowing state loss lets it run after state is saved.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? MessageModerationFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Scoped to the activity, so this fragment and the activity share one view model instance.
     */
    private val messageModerationViewModel: MessageModerationViewModel by activityViewModels()

    override fun getBindings(): List<MviViewModel<*>> = listOf(
        messageModerationViewModel
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog off, no dialog window is created and the view from onCreateView is used
        // as a plain fragment view.
        setShowsDialog(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The page calls this lambda to close the fragment.
                MessageModerationPage(messageModerationViewModel) {
                    dismiss()
                }
            }
        }
    }

    // The page reads the view model's state itself; the fragment only acts on commands.
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {
        // Only OpenLink is handled here; every other command is ignored by this fragment.
        when (command) {
            is MessageModerationCommand.OpenLink ->
                WebViewActivity
                    .newIntentWithLabel(
                        context,
                        null,
                        command.url,
                        true,
                        false,
                        true
                    ).also {
                        startActivity(it)
                    }

            else -> Unit
        }
    }
}

/*
 * Dialog fragment that shows the "stop permanently" choice on top of the stop-live confirmation
 * screen. It binds its layout to the host activity's StopLiveViewModel, so its actions feed the
 * same view model the activity listens to. The activity alone opens and closes it through view
 * model commands. The dialog itself handles no states or commands.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.StopLivePermanentlyDialogBinding

@AndroidEntryPoint
class StopLivePermanentlyDialog : Hilt_StopLivePermanentlyDialog() {

    /**
     * Scoped to the activity, so this is the same instance StopLiveActivity uses, not a new one
     * for the dialog.
     */
    private val viewModel: StopLiveViewModel by activityViewModels()

    companion object {
        // The activity looks up this tag to avoid showing the dialog twice and to find it for
        // dismissal.
        const val FRAGMENT_STACK_TAG = "StopLivePermanentlyDialog"
    }

    override fun getBindings(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window exists by this point, so the custom background can replace the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_stop_live_perm_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<StopLivePermanentlyDialogBinding>(inflater, R.layout.stop_live_permanently_dialog, container, false)
        binding.viewModel = viewModel
        // Lets observable values in the binding refresh the layout while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun handleState(state: MviState) {
        // no specific states
    }

    override fun handleCommand(command: MviCommand) {
        // no specific commands
    }
}

/*
 * A Hilt-injected DialogFragment for the distance interrupter, sharing its view model with the
 * host activity. The back key and the button do not close the dialog directly. Both call
 * viewModel.dismissDialog, and the dialog closes only when the observed command LiveData delivers
 * DISMISS_DIALOG. dismissIfShowing then asks the view model for the start toast and dismisses the
 * dialog. onCreateView must assign the binding before onViewCreated wires the button listener.
 */
package com.aa.swipe.distance.interrupter.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment
import com.aa.swipe.databinding.FragmentDistanceInterrupterBinding
import com.aa.swipe.distance.interrupter.model.DistanceInterrupterCommand
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import com.aa.swipe.util.AnalyticsUtil
import com.elvodex.util.ClickDebouncer
import app.ui.res.ViewUtils
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.FlowPreview

@FlowPreview
@AndroidEntryPoint
class DistanceInterrupterDialog : DialogFragment() {

    /**
     * Delegates.notNull throws if the binding is read before onCreateView assigns it.
     */
    private var binding: FragmentDistanceInterrupterBinding by Delegates.notNull()

    /**
     * Activity scope means the host activity and this fragment use the same command stream and
     * state.
     */
    private val viewModel: DistanceInterrupterViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.distance_interrupter_background)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog()
        observeCommands()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme) {
        // Overriding back sends the dismissal through the view model, so the same command path
        // runs as for the button.
        override fun onBackPressed() {
            viewModel.dismissDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distance_interrupter, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }

    fun dismissIfShowing() {
        // Checks only that the Dialog object exists, not that it is visible. A second
        // DISMISS_DIALOG would therefore request the toast again.
        if (dialog != null) {
            viewModel.showStartToast()
            dismiss()
        }
    }

    private fun setupDialog() {
        AnalyticsUtil.logScreenViewed(TAG)
        // Taps outside the dialog do nothing, leaving back and the button as the only exits.
        dialog?.setCanceledOnTouchOutside(false)
        setupButtonListener()
    }

    private fun observeCommands() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // command cannot reach a dead binding.
        viewModel.distanceInterrupterDialogCommand.observe(viewLifecycleOwner) { command ->
            when (command) {
                DistanceInterrupterCommand.DISMISS_DIALOG -> dismissIfShowing()
                else -> {}
            }
        }
    }

    private fun setupButtonListener() {
        ViewUtils.setOnClickListener(binding.distanceInterrupterButton) {
            // Rapid repeat taps are filtered by ClickDebouncer, keyed by TAG, before they reach
            // the view model.
            if (ClickDebouncer.isClickAllowed(TAG)) {
                viewModel.dismissDialog()
            }
        }
    }

    companion object {
        val TAG = DistanceInterrupterDialog::class.java.name

        fun newInstance(): DistanceInterrupterDialog = DistanceInterrupterDialog()
    }
}

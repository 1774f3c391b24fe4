/*
 * Shows the distance interrupter as a dialog that ignores outside touches, bound to a view model
 * shared with the host activity. onCreateView inflates the data-binding layout and attaches the
 * view model, then onViewCreated logs an analytics event, wires the button and starts observing
 * dialog commands. The button and the back key only call viewModel.dismissDialog; the dialog
 * closes when distanceInterrupterDialogCommand delivers DISMISS_DIALOG, which requests the start
 * toast and dismisses the fragment.
 */
package com.aa.swipe.distance.interrupter.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.databinding.FragmentDistanceInterrupterBinding
import com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import events.DialogEvent
import javax.inject.Inject
import kotlin.properties.Delegates

class DistanceInterrupterFragment : HiltFragment() {
    @Inject
    lateinit var userIdProvider: SessionStore

    private val viewModel: DistanceInterrupterViewModel by activityViewModels()
    /**
     * Reading this before onCreateView assigns it throws, so setupDialog and the click listener
     * depend on onViewCreated running after inflation.
     */
    var binding: FragmentDistanceInterrupterBinding by Delegates.notNull()
    private fun setupDialog() {
        AnalyticsTracker.sendEvent(userIdProvider.getUserId(), TAG)
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
        }

        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.distanceInterrupterButton.setOnClickListener { _ ->
            if (ClickDebouncer.isClickAllowed(TAG)) {
                viewModel.dismissDialog()
            }
        }
    }

    /**
     * Back presses go to the view model instead of closing the dialog directly, so back follows
     * the same dismiss path as the button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                viewModel.dismissDialog()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_distance_interrupter, container, false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; events
        // other than DISMISS_DIALOG are ignored.
        viewModel.distanceInterrupterDialogCommand.observe(viewLifecycleOwner) { event ->
            when (event) {
                DialogEvent.DISMISS_DIALOG -> {
                    dismissDialog()
                }

                else -> {}
            }
        }
    }

    private fun dismissDialog() {
        // Does nothing when no dialog exists, so the start toast is requested only when a dialog
        // is actually being closed.
        dialog?.let {
            viewModel.showStartToast()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.distance_interrupter_background)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog()
        observeViewModel()
    }

    companion object {
        fun newInstance() = DistanceInterrupterFragment()
        val TAG = DistanceInterrupterFragment::class.java.name
    }
}

/*
 * Shows the are-you-sure screen as a data-bound layout whose view model is shared with the host
 * activity, and logs a shown event when it is created. While open it holds back presses until told
 * to close. The view model sends DismissDialog through handleCommand, which drops the back block
 * and pops this fragment off the parent back stack. Other commands are ignored here.
 */
package com.aa.swipe.conversation.areyousure.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.conversation.areyousure.viewmodel.AreYouSureViewModel
import com.aa.swipe.core.ScreenViewedEventStatus
import com.aa.swipe.databinding.AreYouSureBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import analytics.AnalyticsEventBuilder

class AreYouSureFragment : AreYouSureFragmentBase() {

    companion object {
        fun create() = AreYouSureFragment()
    }

    /**
     * Read by trackShown during onCreate, so it has to be assigned before then or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    override fun getScreenName() = TAG

    private val TAG = "AreYouSureFragment"

    override fun getViewModels(): List<MviViewModel<*>?> = listOf(areYouSureViewModel)
    private val areYouSureViewModel by activityViewModels<AreYouSureViewModel>()

    override fun getScreenViewedEventStatus() = ScreenViewedEventStatus.DISABLED

    /**
     * Starts enabled, so while this screen is up every back press is consumed and the screen
     * stays.
     */
    private val onBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // no-op: blocks back presses while enabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackShown()
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: AreYouSureBinding =
            DataBindingUtil.inflate(inflater, R.layout.are_you_sure, container, false)
        // Needed for the layout's bound observable data to update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = areYouSureViewModel
        return binding.root
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is AreYouSureCommand.DismissDialog -> {
                // Disabled before popping, so back presses are no longer swallowed while the pop
                // runs.
                onBack.isEnabled = false
                parentFragmentManager.popBackStack()
            }

        }
    }

    fun trackShown() {
        val params: MutableMap<String, String> = HashMap()
        params["sourceOrigin"] = getScreenName()
        eventTrackingManager.trackEvent(
            event =
                AnalyticsEventBuilder()
                    .setName("ARE_YOU_SURE_SHOWN")
                    .setParams(params)
                    .build(),
        )
    }
}

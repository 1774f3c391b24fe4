/*
 * Shows the filter interstitial bound to its view model and turns the view model's command
 * LiveData into navigation. A Dismiss target pops this fragment and opens the settings screen,
 * while Close only pops it. Back presses go to the view model's dismiss. The back callback is
 * enabled from onResume until onDestroyView, which also resets the pending command.
 */
package com.aa.swipe.editprofile.filterinterstitial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.nav.NavTarget
import com.aa.swipe.core.BaseFragment
import com.aa.swipe.databinding.FragmentFilterInterstitialBinding
import com.aa.swipe.editprofile.filterinterstitial.viewmodel.FilterInterstitialViewModel
import com.app.swipe.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class FilterInterstitialFragment : BaseFragment() {

    /**
     * Starts disabled; it is enabled in onResume and removed along with the view because it is
     * registered with viewLifecycleOwner.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Treat hardware back the same as dismiss.
            viewModel.dismiss()
        }
    }

    override val TAG: String = "FilterInterstitialFragment"

    private val viewModel: FilterInterstitialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentFilterInterstitialBinding.inflate(inflater, container, false).apply {
            viewModel = this@FilterInterstitialFragment.viewModel
            lifecycleOwner = this@FilterInterstitialFragment
        }
        observeCommands()
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    private fun observeCommands() {
        // Tied to the view lifecycle, so commands stop arriving once the view is destroyed.
        viewModel.command.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavTarget.Dismiss -> activity?.let {
                    // The pop comes first, so the interstitial is already off the back stack when
                    // settings opens.
                    parentFragmentManager.popBackStack()
                    startActivity(SettingsActivity.newIntent(it))
                }

                is NavTarget.Close -> parentFragmentManager.popBackStack()

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onDestroyView() {
        // LiveData replays its last value to new observers, so clearing it keeps a recreated view
        // from repeating the last navigation.
        viewModel.resetCommand()
        backPressedCallback.isEnabled = false
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = FilterInterstitialFragment()
    }
}

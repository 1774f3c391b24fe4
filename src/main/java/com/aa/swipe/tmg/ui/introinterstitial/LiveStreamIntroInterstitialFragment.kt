/*
 * Shows the live streaming intro interstitial and acts on the commands its ViewModel emits.
 * Creating the view records a showing through a rules checker. Back presses, onStop and the bound
 * layout call into the ViewModel. observeCommands answers each resulting command by popping this
 * fragment and, for GoToLiveStreaming, also finishing the experience and navigating to live
 * streaming.
 */
package com.aa.swipe.tmg.ui.introinterstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.experience.ExperienceViewModel
import com.aa.swipe.experience.rules.ExperienceRuleChecker
import com.aa.swipe.experience.rules.PrefsRuleChecker
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.tmg.interstitial.LiveStreamingIntoInterstitial
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.expandChildHitBox
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.databinding.LiveStreamIntroBinding

@AndroidEntryPoint
@ExperimentalCoroutinesApi
@FlowPreview
class LiveStreamIntroInterstitialFragment(
    snsConfigRepository: SnsConfigRepository
) : Hilt_LiveStreamIntroInterstitialFragment() {

    /**
     * Set in setupRulesChecker and read when GoToLiveStreaming arrives; it stays null until a view
     * has been created, and finishExperience is skipped in that case.
     */
    private var rulesChecker: ExperienceRuleChecker? = null

    override val TAG = "LiveStreamIntroInterstitialFragment"

    private val viewModel: LiveStreamIntroInterstitialViewModel by viewModels()

    private val navViewModel: NavViewModel by activityViewModels()

    private val xpViewModel: ExperienceViewModel by activityViewModels()

    private val experience = LiveStreamingIntoInterstitial(snsConfigRepository)

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    /**
     * Created disabled and enabled only between onResume and onPause, so back presses reach other
     * handlers while this fragment isn't resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRulesChecker(Prefs(view.context))
    }

    override fun onStop() {
        super.onStop()
        viewModel.dismiss()
    }

    private fun observeCommands() {
        viewModel.command.observe(viewLifecycleOwner) {
            when (it) {
                is LiveStreamIntroInterstitialCommand.GoToLiveStreaming -> {
                    // Runs only while attached to an activity: it marks the experience finished,
                    // pops this fragment off the parent back stack, then navigates to the live
                    // streaming menu option.
                    activity?.let { safeActivity ->
                        rulesChecker?.finishExperience(experience.rules)
                        parentFragmentManager.popBackStack()
                        navViewModel.navigateWithDefaults(SnsLiveNavMenuOption.LiveStreaming.id, safeActivity)
                    }
                }

                is LiveStreamIntroInterstitialCommand.Dismiss -> {
                    parentFragmentManager.popBackStack()
                }

                else -> { // Do nothing.
                }
            }
        }
    }

    fun setupRulesChecker(preferences: Prefs) {
        // Prefers the rules checker of the active experience with this key from the
        // activity-scoped ExperienceViewModel, and falls back to one backed by Prefs under the
        // same key.
        val checker = xpViewModel.findActiveExperience(experience.key)?.getRulesChecker() ?: PrefsRuleChecker(
            experience.key,
            preferences
        )
        // Runs on every onViewCreated, so each view creation counts as one more showing and stamps
        // today as the last shown date.
        checker.incrementTimesShown()
        checker.setLastTimeShownToToday()
        rulesChecker = checker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LiveStreamIntroBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        observeCommands()
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // Grows the close button's touch area within its parent by the spacer_20 dimension,
        // converted to pixels.
        binding.closeButton.parent.expandChildHitBox(
            binding.closeButton,
            resources.getDimensionPixelSize(R.dimen.spacer_20)
        )

        return binding.root
    }

    companion object {

        fun create(snsConfigRepository: SnsConfigRepository): LiveStreamIntroInterstitialFragment {
            return LiveStreamIntroInterstitialFragment(snsConfigRepository)
        }
    }
}

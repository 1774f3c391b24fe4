/*
 * Hosts the streaks interstitial as a Compose screen, choosing the learning-mode drawer when a
 * reward was passed in the arguments and the deck mode otherwise. newInstance stores the optional
 * Reward in the arguments bundle, and usersReward reads it back to drive both the layout choice
 * and the interstitial type reported to an InterstitialHost on resume. onViewCreated hides the
 * system bars, adjusts bar appearance on a BaseSwipeActivity, then initializes the view model with
 * the reward. onDestroyView shows the bars again and reverts their appearance. The view model's
 * commands either pop this fragment off the back stack or open a web view for claiming.
 */
package com.aa.swipe.streaks.interstitial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.KeyProvider
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialCommand
import com.aa.swipe.streaks.interstitial.viewmodel.StreaksInterstitialViewModel
import com.aa.swipe.webview.WebViewActivity
import viewmodel.lazy.LazyViewModelDelegate

class StreaksInterstitialFragment : BaseStreaksInterstitialFragment(), KeyProvider {
    override val TAG: String = "StreaksInterstitialFragment"
    override fun getKey(): String = TAG

    /**
     * Keyed by getKey(), which returns TAG; getBindings exposes this same instance as the
     * fragment's only MVI binding.
     */
    private val streaksInterstitialViewModel by LazyViewModelDelegate(getKey(), viewModels<StreaksInterstitialViewModel>())
    override fun getBindings(): List<MviViewModel<*>> =
        listOf(streaksInterstitialViewModel)

    /**
     * Re-read from the arguments on each access; null when newInstance got no reward or the
     * arguments are missing.
     */
    private val usersReward: Reward?
        get() = arguments?.getParcelable(USERS_REWARD)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // A non-null reward selects the learning-mode drawer; without one the deck mode is
                // shown.
                if (usersReward != null) {
                    LearningModeDrawer(streaksInterstitialViewModel)
                } else {
                    DeckMode(streaksInterstitialViewModel)
                }
            }
        }
    }

    private var windowInsets : WindowInsetsControllerCompat? = null
    override fun onDestroyView() {
        (requireActivity() as? BaseSwipeActivity)?.let {
            // windowInsets is set only in onViewCreated, so the ?. call skips restoring the bars
            // if that step never ran.
            windowInsets?.show(WindowInsetsCompat.Type.systemBars())
            it.revertSystemBarAppearance()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same reward check as onCreateView, so the reported type matches the shown
        // layout: a reward gives StreaksReward, none gives StreaksDaily.
        val interstitialType: InterstitialType2 = if (usersReward != null){
            InterstitialType2.StreaksReward
        } else{
            InterstitialType2.StreaksDaily
        }
        (activity as? InterstitialHost)?.onInterstitialShown(interstitialType)
    }

    // The composables collect the state themselves.
    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StreaksInterstitialCommand.DismissInterstitial -> {
                parentFragmentManager.popBackStack()
            }
            is StreaksInterstitialCommand.ClaimNiftReward -> {
                startActivity(
                    WebViewActivity.newIntentWithLabel(
                        context,
                        getString(R.string.streaks_claim_drawer_header),
                        null,
                        true,
                        true,
                        true
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bars are hidden first, then the light-status-bar flag is read from the same
        // controller, defaulting to true when the window is null.
        val window = requireActivity().window
        //Initialize Window Insets Controller
        windowInsets = window?.let {
            WindowInsetsControllerCompat(it, it.decorView).apply {
                //Set the window insets to hide
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
        //Set System Bar Appearance
        (requireActivity() as? BaseSwipeActivity)?.setSystemBarAppearance(
            isLightStatusBar = windowInsets?.isAppearanceLightStatusBars ?: true,
            isLightNavigationBar = false
        )
        streaksInterstitialViewModel.initialize(usersReward)
    }

    companion object {
        private const val USERS_REWARD = "usersReward"

        fun newInstance(reward: Reward? = null) =
            StreaksInterstitialFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(USERS_REWARD, reward)
                    }
            }
    }
}

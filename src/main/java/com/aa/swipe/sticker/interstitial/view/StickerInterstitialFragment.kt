/*
 * Shows a full-screen sticker prompt and turns user input into view-model actions, then reacts to
 * the commands the view model sends back. The view model, lifecycle owner and two gradient colors
 * are handed to the layout binding, and the back button is routed to the same "maybe later" action
 * as a dismissal. A command either opens the sticker search screen and removes this fragment, or
 * only removes it from the parent back stack. While resumed it changes the host activity's system
 * bar appearance, and it restores it on pause.
 */
package com.aa.swipe.sticker.interstitial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.databinding.StickerInterstitialBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialAction
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialCommand
import com.aa.swipe.sticker.interstitial.viewmodel.StickerInterstitialViewModel
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import viewmodel.lazy.LazyViewModelDelegate

class StickerInterstitialFragment : StickerInterstitialFragmentBase() {
    /**
     * Also passed as the log tag to the lazy view-model delegate through getLogTag.
     */
    override val TAG: String = "StickerInterstitialFragment"

    private val stickerInterstitialViewModel: StickerInterstitialViewModel by LazyViewModelDelegate(
        getLogTag(),
        viewModels<StickerInterstitialViewModel>()
    )

    /**
     * Lists the one view model this fragment owns, read on every access from the lazily created
     * property.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(stickerInterstitialViewModel)

    fun getLogTag(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StickerInterstitialBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setViewModel(stickerInterstitialViewModel)
            lifecycleOwner = this@StickerInterstitialFragment
            // Passes the two colors from getIconSizes, with the start color at index 0 and the end
            // color at index 1.
            setGradientColors(getIconSizes())
        }

        // Handle back press callback
        (activity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press counts as declining, so it goes through the view model and ends in a
                // CloseCommand that pops this fragment; the callback is bound to the view
                // lifecycle, so it is removed when the view is destroyed.
                stickerInterstitialViewModel.dispatchAction(StickerInterstitialAction.MaybeLaterAction)
            }
        })

        binding.root.setOnTouchListener { _, _ -> true } //consume background clicks

        return binding.root
    }

    /**
     * Returns the resolved start and end gradient colors as color ints, not sizes; requireContext
     * means it may only be called while the fragment is attached.
     */
    fun getIconSizes(): Array<Int> {
        val iconSizes = Array(2) { 0 }
        iconSizes[0] = ContextCompat.getColor(requireContext(), R.color.sticker_button_gradient_start)
        iconSizes[1] = ContextCompat.getColor(requireContext(), R.color.sticker_button_gradient_end  )

        return iconSizes
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StickerInterstitialCommand.GoToStickersCommand -> {
                startActivity(StickerSearchActivity.newIntent(requireContext()))
                // The fragment is popped after the activity starts, so the prompt is gone when the
                // user comes back.
                parentFragmentManager.popBackStack()
            }
            is StickerInterstitialCommand.CloseCommand -> {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The same flag sets both bar appearances, so the status bar and navigation bar always
        // match on this screen.
        val isLightStatusBar = AppBehaviorAccessor.appBehavior.isStickerInterstitialSystemBarsLight
        (requireActivity() as? BaseSwipeActivity)?.setSystemBarAppearance(isLightStatusBar, isLightStatusBar)
    }

    override fun onPause() {
        (requireActivity() as? BaseSwipeActivity)?.revertSystemBarAppearance()
        super.onPause()
    }

    companion object {
        fun newInstance(): StickerInterstitialFragment {
            return StickerInterstitialFragment()
        }
    }

}

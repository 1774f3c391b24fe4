/*
 * Builds the anchor view for the swiper's contextual menu, returning no view, a drameren mode
 * button, or a data-bound search mode toggle. Phoenix is checked first, then drameren, then the
 * number of configured search modes. For the toggle, it pushes the supported modes to the swiper
 * view model. It then launches two coroutines in the given lifecycle owner's scope: one redraws
 * the toggle from the view model's search modes, and the other marks the selected dating intent
 * and forwards it to the SwlyALC view model.
 */
package com.app.swipe.swiper.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.contextmenu.ContextualMenuAnchor
import com.aa.swipe.databinding.SwiperToggleBinding
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.compose.DramerenModeButtonView
import com.aa.swipe.swlyalc.swiperinterstitial.model.SwlyALCInterstitialAction
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SwiperToggleViewFactory(private val fragment: SwiperFragment) :
    ContextualMenuAnchor {
    override fun resolveAnchorView(lifecycleOwner: LifecycleOwner): View? {
        // Phoenix takes priority over every other path, and when it is enabled no anchor is shown.
        if (fragment.phoenixFeatureProvider.isEnabled) {
            return null
        }

        // The drameren path returns before search modes are read, so the toggle is never inflated
        // here.
        if (fragment.dramerenFeatureProvider.isEnabled) {
            // Auto-select dating mode before showing the drameren view
            fragment.swiperViewModel.dispatchAction(SwiperAction.ToggleStateSelected(SearchMode.Dating))

            return DramerenModeButtonView(fragment.requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                viewModel.value = fragment.swiperViewModel
            }
        }

        val toggleSearchModes = fragment.appConfiguration.searchModes.value

        // With zero or one configured mode there is nothing to toggle, so null is returned before
        // SupportedSearchModesUpdated is dispatched. Two or more modes continue on to the toggle.
        if (toggleSearchModes.count() <= 1) {
            return null
        }

        fragment.swiperViewModel.dispatchAction(SwiperAction.SupportedSearchModesUpdated(toggleSearchModes))

        val swiperBinding = SwiperToggleBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        // Setting the fragment as lifecycle owner lets the binding's expressions observe the
        // viewmodel's observable state for as long as the fragment is active.
        swiperBinding.lifecycleOwner = fragment
        swiperBinding.viewmodel = fragment.swiperViewModel

        val anchorView = swiperBinding.swiperToggleView

        // Update the toggle state
        lifecycleOwner.lifecycleScope.launch {
            fragment.swiperViewModel.searchModes
                .collect { modes ->
                    currentCoroutineContext().ensureActive()
                    val locale = fragment.resources.configuration.locale
                    // The dating intent type is read as a snapshot at each search-mode emission,
                    // so an intent change alone does not redraw the toggle; the second collector
                    // applies the selection instead.
                    anchorView.updateToggleState(modes, fragment.swiperViewModel.datingIntent.value?.Type, locale, fragment::onSearchModeSelected)
                }
        }

        // Reflect the selected dating intent
        lifecycleOwner.lifecycleScope.launch {
            fragment.swiperViewModel.datingIntent
                .collect { state ->
                    currentCoroutineContext().ensureActive()
                    // Null intents are skipped, which leaves the previous selection in place and
                    // sends nothing to the SwlyALC view model.
                    if (state != null) {
                        anchorView.setSelected(state.Type)
                        fragment.swlyALCViewModel.dispatchAction(SwlyALCInterstitialAction.DatingIntentChanged(state.Type))
                    }
                }
        }

        // The binding's root is returned, not swiperToggleView itself, so the whole inflated
        // layout becomes the anchor.
        return swiperBinding.root
    }
}

/*
 * Builds the selfie-verification interstitial as a non-cancelable AlertDialog whose data-bound
 * content holds the three-page instruction pager and a Compose page indicator. A Compose int state
 * links the two: the pager's page-change listener writes the selected position into it, which
 * recomposes the indicator, and the same listener dispatches a PageSwapped action to the view
 * model. selectPage lets callers move the pager of a dialog returned by create by finding it by
 * id.
 */
package com.aa.swipe.selfie.interstitial.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.aa.swipe.R
import com.aa.swipe.databinding.SelfieInterstitialBinding4
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialAction
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import pageindicator.PageIndicator

internal object SelfieVerificationInterstitialDialog {
    fun create(
        context: Context,
        owner: LifecycleOwner,
        layoutInflater: LayoutInflater,
        selfieVerificationInterstitialViewModel: SelfieVerificationInterstitialViewModel,
    ): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)

        val binding =
            DataBindingUtil.inflate<SelfieInterstitialBinding4>(
                layoutInflater,
                R.layout.dialog_selfie_verification_interstitial,
                null,
                false,
            )

        // Giving the binding a lifecycle owner lets observable expressions in the bound layout
        // refresh along with that owner.
        binding.lifecycleOwner = owner

        binding.setViewModel(selfieVerificationInterstitialViewModel)

        val instructionPagerAdapter = InstructionsPagerAdapter(selfieVerificationInterstitialViewModel)

        binding.interstitialInstructionsPager.adapter = instructionPagerAdapter

        // Seeded from the pager's current item; because setContent reads intValue, the indicator
        // recomposes whenever onPageSelected writes a new position.
        val currentPage = mutableIntStateOf(binding.interstitialInstructionsPager.currentItem)

        with(binding.viewPageIndicator) {
            // The indicator's composition is disposed when its view detaches from the window,
            // which ties it to the dialog's view rather than to a lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

            setContent {
                SwipeTheme {
                    Box {
                        PageIndicator(totalPages = instructionPagerAdapter.count, currentPage = currentPage.intValue)
                    }
                }
            }
        }

        binding.interstitialInstructionsPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage.intValue = position
                    selfieVerificationInterstitialViewModel.dispatchAction(
                        SelfieVerificationInterstitialAction.PageSwapped(position),
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            },
        )

        alertDialog.setView(binding.root)

        val dialog = alertDialog.create()

        // Neither a back press nor a tap outside can dismiss the dialog, so it closes only when
        // code dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(context.getDrawable(R.drawable.dialog_background_rounded))

        return dialog
    }

    fun selectPage(
        dialog: AlertDialog,
        position: Int,
    ) {
        // The lookup may yield null, and the safe call then turns this into a no-op; when the page
        // does change, onPageSelected runs, so the indicator and the view model follow it too.
        val pager = dialog.findViewById<ViewPager>(R.id.interstitial_instructions_pager)

        pager?.currentItem = position
    }
}

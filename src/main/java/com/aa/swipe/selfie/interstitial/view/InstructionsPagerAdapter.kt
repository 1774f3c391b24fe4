/*
 * Supplies a fixed three-page ViewPager, where each position inflates its own data-bound layout
 * directly into the pager container, binds the shared interstitial view model to it, and returns
 * the root view as the page key. Because that key is the view itself, isViewFromObject only needs
 * to compare the two, and destroyItem simply removes the same view from the container.
 */
package com.aa.swipe.selfie.interstitial.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.aa.swipe.R
import com.aa.swipe.databinding.SelfieInstructionPage2Binding
import com.aa.swipe.databinding.SelfieInterstitialBinding2
import com.aa.swipe.databinding.SelfieInterstitialBinding5
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel

internal class InstructionsPagerAdapter(
    private val selfieVerificationInterstitialViewModel: SelfieVerificationInterstitialViewModel,
) : PagerAdapter() {
    /**
     * The count is hard-coded and has to agree with instantiateItem, where any position other than
     * 0 or 1 falls through to the third layout.
     */
    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): View =
        when (position) {
            0 -> {
                // Inflating with attachToParent set to true adds the page to the container here,
                // so no separate addView call is needed; the root returned below is the object
                // destroyItem later removes.
                val view =
                    DataBindingUtil.inflate<SelfieInterstitialBinding5>(
                        LayoutInflater.from(container.context),
                        R.layout.view_selfie_get_verified,
                        container,
                        true,
                    )

                view.setViewModel(selfieVerificationInterstitialViewModel)

                view.root
            }

            1 -> {
                val view =
                    DataBindingUtil.inflate<SelfieInstructionPage2Binding>(
                        LayoutInflater.from(container.context),
                        R.layout.view_selfie_how_it_works,
                        container,
                        true,
                    )

                view.setViewModel(selfieVerificationInterstitialViewModel)

                view.root
            }

            else -> {
                val view =
                    DataBindingUtil.inflate<SelfieInterstitialBinding2>(
                        LayoutInflater.from(container.context),
                        R.layout.view_selfie_how_it_works_page_two,
                        container,
                        true,
                    )

                view.setViewModel(selfieVerificationInterstitialViewModel)

                view.root
            }
        }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        container.removeView(obj as ConstraintLayout)
    }
}

/*
 * Hosts the challenges screen in a full-height bottom sheet dialog and lays onboarding over it
 * when the onboarding view model asks. The companion show methods create the fragment with a
 * challenge group and an entry point in its arguments. onViewCreated reads these back to embed a
 * ChallengesFragment and then observes the view model. Emitted onboarding steps hide the
 * tap-outside area and add the onboarding fragment anchored to the lower half of the view, and a
 * dismissed overlay shows that area again. Injection in onAttach must finish before onViewCreated
 * uses the view model.
 */
package io.wondrous.sns.challenges.main

import android.app.Dialog
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aa.swipe.R
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.FragmentTransactionBuilder
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingDialogFragment
import io.wondrous.sns.challenges.onboarding.ChallengesOnboardingViewModel
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class ChallengesBottomSheetDialogFragment : SnsThemedBottomSheetDialogFragment(), SnsInjectable<ChallengesBottomSheetDialogFragment> {

    /**
     * Set by injection in onAttach; reading it earlier throws, because it is lateinit.
     */
    @Inject
    @ViewModel
    lateinit var challengesOnboardingViewModel: ChallengesOnboardingViewModel

    /**
     * The container subcomponent injects the target passed in, which onAttach supplies as this
     * fragment.
     */
    override var injector: SnsInjector<ChallengesBottomSheetDialogFragment> by Delegates.unsafeLazy {
        object: SnsInjector<ChallengesBottomSheetDialogFragment> {
            override fun inject(target: ChallengesBottomSheetDialogFragment) {
                SnsChallengesComponent.requireFragmentComponent(this@ChallengesBottomSheetDialogFragment, requireContext())
                    .containerComponent()
                    .inject(target)
            }
        }
    }

    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }

    /**
     * The bottom sheet dialog is created with this theme.
     */
    override fun getTheme(): Int = R.style.Sns_Challenges_BottomSheetDialog_Vpaas

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sns_challenges_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping this area dismisses the sheet; the area is hidden while onboarding is shown.
        val dismissOutsideView = view.findViewById<View>(R.id.dismiss_outside)!!
        ViewUtils.setClickListener(dismissOutsideView) { dismiss() }

        // The keys must match those written by newInstance. A missing argument throws on the
        // non-null assertion, and newInstance is private, so only the show methods create this
        // fragment with both arguments set.
        FragmentTransactionBuilder
            .with(requireContext())
            .withOwner(this)
            .withFragment(
                ChallengesFragment.newInstance(
                    requireArguments().getSerializable("arg_challenge_group")!! as ChallengeGroup,
                    requireArguments().getString("arg_challenges_catalog_screen_source")!!
                )
            )
            .into(R.id.challenges_fragment_container)

        // Every emission restores the tap-outside area, whatever value it carries.
        LiveDataUtils.observe(challengesOnboardingViewModel.getOverlayDismissed(), viewLifecycleOwner) {
            dismissOutsideView.visibility = View.VISIBLE
        }

        // Every emission of onboarding steps hides the tap-outside area and adds the onboarding
        // fragment.
        LiveDataUtils.observe(challengesOnboardingViewModel.getOnboardingSteps(), viewLifecycleOwner) {
            dismissOutsideView.visibility = View.GONE
            showOnboarding()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the dialog is shown. It looks up the sheet view inside the dialog, resizes it
        // and sets its behaviour's state.
        dialog.setOnShowListener { dialogInstance ->
            val bottomSheetDialog = dialogInstance as BottomSheetDialog
            val sheet = bottomSheetDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(sheet)
            val params = sheet.layoutParams
            // The sheet fills its parent's height.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = params
            // With the collapsed state skipped, the sheet moves between expanded and hidden
            // instead of resting at its peek height.
            behaviour.setSkipCollapsed(true)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    private fun showOnboarding() {
        // Anchors onboarding to the lower half of this fragment's view. For an 800x1200 view, the
        // rect is left 0, top 600, right 800 and bottom 1200.
        challengesOnboardingViewModel.setAnchorRect(
            RectF(
                0f,
                requireView().height.toFloat() / 2,
                requireView().width.toFloat(),
                requireView().height.toFloat()
            )
        )
        // The onboarding fragment goes into its own container, separate from the challenges
        // container.
        FragmentTransactionBuilder
            .with(requireContext())
            .withOwner(this)
            .withFragment(ChallengesOnboardingDialogFragment.newInstance())
            .into(R.id.challenges_onboarding_container)
    }

    companion object {

        /**
         * Private, so every instance is created with both arguments that onViewCreated requires.
         */
        @JvmStatic
        private fun newInstance(challengeGroup: ChallengeGroup, entryPoint: String): ChallengesBottomSheetDialogFragment {
            return ChallengesBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                        "arg_challenge_group" to challengeGroup,
                        "arg_challenges_catalog_screen_source" to entryPoint
                )
            }
        }

        @JvmStatic
        fun showInFragment(fragment: Fragment, challengeGroup: ChallengeGroup, entryPoint: String, tag: String?) {
            // No second sheet is shown while one with this tag is already in the child fragment
            // manager.
            if (fragment.childFragmentManager.findFragmentByTag(tag) == null) {
                newInstance(challengeGroup, entryPoint).show(fragment.childFragmentManager, tag)
            }
        }

        /**
         * The defaults are the STREAMER group, the "sourceToolsMenu" entry point and a null tag.
         */
        @JvmStatic
        fun showInActivity(
                activity: FragmentActivity,
                challengesGroup: ChallengeGroup = ChallengeGroup.STREAMER,
                entryPoint: String = "sourceToolsMenu",
                tag: String? = null
        ) {
            // Uses the same duplicate check as showInFragment, but against the activity's support
            // fragment manager.
            if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                newInstance(challengesGroup, entryPoint).show(activity.supportFragmentManager, tag)
            }
        }
    }
}

/*
 * Shows a toast that reports a challenge's progress. The view model's challenge name fills the
 * title, and its progress data drives a progress bar that runs from 0 to the completion amount.
 * The fragment is built with newInstance, which stores a ProgressChangedData in its arguments, and
 * injection through the fragment component supplies the view model. Tapping the button opens the
 * challenges bottom sheet in the host activity and then dismisses this toast.
 */
package io.wondrous.sns.challenges.realtime.toast.progress

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.aa.swipe.R
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.main.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastFragment
import io.wondrous.sns.challenges.realtime.toast.progress.data.ProgressChangedData
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.util.extensions.setProgress
import javax.inject.Inject

class ChallengesProgressChangedToastFragment : ChallengesBaseToastFragment<ChallengesProgressChangedToastFragment>() {

    @Inject
    internal lateinit var viewModel: ChallengesProgressChangedViewModel

    companion object {
        fun newInstance(data: ProgressChangedData): ChallengesProgressChangedToastFragment =
            ChallengesProgressChangedToastFragment().apply {
                arguments = bundleOf(
                    "ARG_PROGRESS_CHANGED_DATA" to data
                )
            }
    }

    override fun getTheme() =
        R.style.Sns_Challenges_ProgressChanged_Vpaas

    override fun getLayoutResId() =
        R.layout.sns_challenges_progress_changed_toast_fragment

    override fun createInjector(): SnsInjector<ChallengesProgressChangedToastFragment> =
        SnsInjector {
            // requireContext throws unless the fragment is attached, so the injector can only run
            // once a context is available.
            SnsChallengesComponent.requireFragmentComponent(this, requireContext()).progressChangedComponent()
                .inject(this)
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.challenges_progress_changed_title)!!.apply {
            // Observing with viewLifecycleOwner instead of the fragment ties each subscription to
            // the current view. Observers from a destroyed view therefore do not write into stale
            // widgets.
            LiveDataUtils.observe(viewModel.challengeName(), viewLifecycleOwner) { text = it }
        }

        view.findViewById<ProgressBar>(R.id.challenges_progress_changed_progress_bar)!!.apply {
            // The bar's range is 0 to completionAmount. For example, a currentAmount of 3 against
            // a completionAmount of 10 fills three tenths of it.
            LiveDataUtils.observe(viewModel.progressData(), viewLifecycleOwner) { progressData ->
                setProgress(
                    progressData.currentAmount,
                    0,
                    progressData.completionAmount,
                    true
                )
            }
        }

        view.findViewById<TextView>(R.id.challenges_progress_changed_button)!!.apply {
            setOnClickListener {
                ChallengesBottomSheetDialogFragment.showInActivity(
                    requireActivity(),
                    tag = ChallengesBottomSheetDialogFragment::class.java.simpleName
                )
                // The toast is dismissed only after the sheet has been requested, so it does not
                // stay on screen above the sheet.
                this@ChallengesProgressChangedToastFragment.dismiss()
            }
        }
    }

    /**
     * Returns the inner toast view. The !! throws if the layout has no view with this id.
     */
    override fun findToastView(rootView: View): View =
        rootView.findViewById<View>(R.id.challenges_progress_changed_toast_view)!!
}

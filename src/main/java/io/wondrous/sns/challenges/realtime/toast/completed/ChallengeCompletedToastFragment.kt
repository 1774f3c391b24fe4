/*
 * Shows a completed-challenge toast that puts the challenge name in the title and loads the reward
 * image, on top of the base class's timed slide-in and slide-out. The claim button posts a claim
 * result carrying the challenge id and then dismisses. Because dismissal also posts the base
 * dismiss result, the parent receives the claim result first and the dismiss result after it. The
 * fragment has to be built through newInstance, because the claim handler reads the id from its
 * arguments.
 */
package io.wondrous.sns.challenges.realtime.toast.completed

import com.aa.swipe.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastFragment
import io.wondrous.sns.di.SnsInjector
import javax.inject.Inject
import app.ui.res.ViewUtils

class ChallengeCompletedToastFragment : ChallengesBaseToastFragment<ChallengeCompletedToastFragment>() {

    @Inject
    internal lateinit var viewModel: ChallengeCompletedToastViewModel

    @Inject
    lateinit var imageLoader: SnsImageLoader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lookups fail fast with a null-pointer exception if the layout lacks the expected
        // view.
        val titleTextView = view.findViewById<TextView>(R.id.challenge_completed_title)!!
        LiveDataUtils.observe(viewModel.challengeName, viewLifecycleOwner) { name ->
            titleTextView.text = getString(R.string.sns_challenges_challenge_complete, name)
        }

        val rewardImageView = view.findViewById<ImageView>(R.id.challenge_completed_image)!!
        // The view model emits a URL only when one is present, so this loader call is skipped for
        // a null URL.
        LiveDataUtils.observe(viewModel.challengeImageUrl, viewLifecycleOwner) { imageUrl ->
            imageLoader.loadImage(imageUrl, rewardImageView)
        }
        val claimRewardButton = view.findViewById<TextView>(R.id.challenge_completed_button)!!
        ViewUtils.setOnClickListener(claimRewardButton) {
            // requireArguments throws if no arguments were set, and the !! throws if the id is
            // absent.
            parentFragmentManager.setFragmentResult(REQUEST_KEY_CLAIM, bundleOf(ARG_CHALLENGE_ID to requireArguments().getString(ARG_CHALLENGE_ID)!!))
            dismiss()
        }
    }

    override fun getTheme() = R.style.Sns_Challenges_ChallengeCompleted_Vpaas

    /**
     * The inject parameter is ignored; the enclosing fragment is injected through the
     * challenge-completed subcomponent of the fragment's challenges component.
     */
    override fun createInjector() = object : SnsInjector<ChallengeCompletedToastFragment> {

        override fun inject(it: ChallengeCompletedToastFragment) {
            SnsChallengesComponent.requireFragmentComponent(
                this@ChallengeCompletedToastFragment, requireContext()
            ).challengeCompletedComponent()
                .inject(this@ChallengeCompletedToastFragment)
        }
    }

    override fun getLayoutResId(): Int = R.layout.sns_challenges_completed_toast_fragment

    override fun findToastView(rootView: View): View {
        return rootView.findViewById<View>(R.id.sns_challenges_completed_toast_view)!!
    }

    companion object {
        const val REQUEST_KEY_CLAIM = "RequestCode:ChallengeCompletedToastFragment:Claim"
        const val ARG_CHALLENGE_ID = "ARG_CHALLENGE_ID"

        /**
         * The claim handler reads ARG_CHALLENGE_ID back from these arguments; imageUrl may be
         * null.
         */
        fun newInstance(
                id: String,
                name: String,
                imageUrl: String?
        ) =
                ChallengeCompletedToastFragment().apply {
                    arguments = bundleOf(
                            ARG_CHALLENGE_ID to id,
                            "ARG_CHALLENGE_NAME" to name,
                            "ARG_CHALLENGE_IMAGE_URL" to imageUrl
                    )
                }
    }
}

/*
 * Shows a short-lived dialog at the top of the screen with a prize image, which closes itself
 * after three seconds. Callers use show or newInstance, which put the image URL into the
 * arguments. onAttach injects the image loader before calling super, and onViewCreated loads the
 * image and schedules the dismissal. onDestroyView cancels any dismissal still pending.
 */
package io.wondrous.sns.challenges.prizeclaimed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.meetme.util.kt.Delegates

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedDialogFragment

import javax.inject.Inject

import sns.dialog.ignoreTouches

import com.aa.swipe.R

class ChallengesPrizeClaimedToastFragment : SnsThemedDialogFragment(), SnsInjectable<ChallengesPrizeClaimedToastFragment> {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * One instance is kept so that the same object can be posted in onViewCreated and removed in
     * onDestroyView.
     */
    private val dismissRunnable = Runnable {
        dismiss()
    }

    /**
     * Built lazily on first use in onAttach, because the component lookup needs requireContext and
     * would throw before attachment.
     */
    override var injector: SnsInjector<ChallengesPrizeClaimedToastFragment> by Delegates.unsafeLazy {
        object : SnsInjector<ChallengesPrizeClaimedToastFragment> {
            override fun inject(target: ChallengesPrizeClaimedToastFragment) {
                SnsChallengesComponent.requireFragmentComponent(this@ChallengesPrizeClaimedToastFragment, requireContext())
                    .prizeClaimedComponent()
                    .inject(this@ChallengesPrizeClaimedToastFragment)
            }
        }
    }

    override fun getTheme() = R.style.Sns_Challenges_PrizeClaimed_Vpaas

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no image is loaded, but the dismissal below is still scheduled.
        arguments?.let {
            // The URL can be null because newInstance accepts a null imageUrl, and the !! throws
            // if the layout lacks the image view.
            imageLoader.loadImage(
                it.getString(ARG_IMAGE_URL),
                view.findViewById<ImageView>(R.id.challenges_prize_claimed_image)!!
            )
        }
        // Dismisses after 3000 milliseconds, and onDestroyView cancels it so it can't fire once
        // the view is gone.
        view.postDelayed(dismissRunnable, 3000)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Throws rather than show a dialog whose window can't be placed or flagged.
        val window = dialog.window
            ?: throw IllegalStateException("Must have window to display notification!")

        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setGravity(Gravity.TOP)
        window.ignoreTouches()

        return dialog
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures imageLoader is set before onViewCreated reads
        // it.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_challenges_prize_claimed_toast_fragment, container, false)
    }

    override fun onDestroyView() {
        // Removes the pending dismissal if the view is destroyed first, such as after an early
        // dismiss or a recreation.
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    companion object {

        private const val ARG_IMAGE_URL = "ARG_IMAGE_URL"

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            imageUrl: String?,
            dialogTag: String?
        ) {
            // Each call creates a new instance and nothing checks the tag, so repeated calls can
            // stack several toasts.
            newInstance(imageUrl).show(activity.supportFragmentManager, dialogTag)
        }

        fun newInstance(imageUrl: String?): ChallengesPrizeClaimedToastFragment {
            return ChallengesPrizeClaimedToastFragment().apply {
                arguments = bundleOf(ARG_IMAGE_URL to imageUrl)
            }
        }
    }
}

/*
 * Full-screen onboarding dialog that tells a viewer about their first gift, with a pronoun chosen
 * by gender and a round avatar. Gender and avatar URL travel through the arguments that
 * newInstance sets; the injected module reads them back, and the view model publishes them for
 * onViewCreated to observe. While the dialog is up, the first-gift view model has its cooldown on
 * and onboarding records the interstitial step. Every way of closing it reports the dismissal to
 * onboarding and turns the cooldown off.
 */
package io.wondrous.sns.liveonboarding.viewer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.liveonboarding.LiveOnboardingViewModel
import javax.inject.Inject
import com.aa.swipe.R

class ViewerFirstGiftDialog : SnsDialogFragment() {
    @ViewModel
    @Inject
    lateinit var viewerFirstGiftViewModel: ViewerFirstGiftViewModel
    @ViewModel
    @Inject
    lateinit var liveOnboardingViewModel: LiveOnboardingViewModel
    @Inject
    lateinit var snsImageLoader: SnsImageLoader

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the view models are set before any later
        // lifecycle step uses them.
        buildFragmentComponent().viewerFirstGiftComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_live_onboarding_viewer_first_gift_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.sns_live_onboarding_viewer_first_gift_close)!!
            .setOnClickListener { dismissByUser() }
        view.findViewById<Button>(R.id.sns_live_onboarding_viewer_first_gift_got_it)!!
            .setOnClickListener { dismissByUser() }

        val interstitialTitle: TextView = view.findViewById<TextView>(R.id.sns_live_onboarding_viewer_first_gift_title)!!
        val avatar: ImageView = view.findViewById<ImageView>(R.id.sns_live_onboarding_viewer_first_gift_avatar)!!

        viewerFirstGiftViewModel.gender.observe { gender ->
            val pronoun = when(gender) {
                Gender.MALE -> R.string.sns_his
                Gender.FEMALE -> R.string.sns_her
                else -> R.string.sns_their
            }

            interstitialTitle.text = getString(
                R.string.sns_live_onboarding_interstitial_educating_title,
                getString(pronoun)
            )
        }

        val options = SnsImageLoader.ImageOptions.builder()
            .circular()
            .placeholderRes(R.drawable.sns_empty_avatar_round)
            .build()

        viewerFirstGiftViewModel.avatarUrl.observe { avatarUrl ->
            snsImageLoader.loadVideoProfileAvatar(avatarUrl.orNull(), avatar, options)
        }

        // Stays true while this dialog is up; dismiss resets it.
        viewerFirstGiftViewModel.setCooldownEnabled(true)

        // Recorded on every view creation, so a recreated view records the step again.
        liveOnboardingViewModel.trackOnboardingStep(OnboardingType.VIEWER_INTERSTITIAL)
    }

    /**
     * All dismissals routed through dismiss notify onboarding and clear the cooldown before the dialog
     * closes.
     */
    override fun dismiss() {
        liveOnboardingViewModel.onInterstitialDismissed()
        viewerFirstGiftViewModel.setCooldownEnabled(false)

        super.dismiss()
    }

    /**
     * Cancelling with back or an outside tap does not go through dismiss(), so the same two
     * cleanup calls are repeated here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        liveOnboardingViewModel.onInterstitialDismissed()
        viewerFirstGiftViewModel.setCooldownEnabled(false)
    }

    override fun getTheme() = R.style.SnsFullscreenDialog

    /**
     * Only the close and got-it buttons post the fragment result; a cancel closes the dialog
     * without it.
     */
    private fun dismissByUser() {
        setFragmentResult("RESULT_VIEWER_FIRST_GIFT", bundleOf("DISMISS_BY_USER" to true))
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(gender: Gender?, avatarUrl: String?) = ViewerFirstGiftDialog().apply {
            val bundle = bundleOf(
                "ARG_GENDER" to (gender ?: Gender.UNKNOWN),
                "ARG_AVATAR_URL" to avatarUrl
            )
            arguments = bundle
        }
    }
}

/*
 * Drives a tab button whose icon, badge text, promotion dot and Lottie overlay follow observable
 * streams from an injected view model. Injection happens in onAttach, and badge text cached before
 * then is forwarded once the view model exists. onViewCreated binds each stream to its view. The
 * overlay shows either a repeating sparkle or a date-night confetti animation, and the confetti is
 * handed back to the view model when the tab is already selected. playAnimationWithDelay replays
 * by calling itself from its end listener, counting down, and a cancel removes any replay still
 * waiting on its delay.
 */
package io.wondrous.sns.ui.livetab

import com.aa.swipe.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject

class LiveTabFragment : SnsFragment() {

    // pending text to be shown but component is lazily
    // injected so need to cache this value until it is injected
    private var pendingText: CharSequence? = null

    @Inject
    @ViewModel
    lateinit var viewModel: LiveTabViewModel

    override fun onAttach(context: Context) {
        // Must run before anything reads viewModel, because the lateinit property throws if it is
        // read before assignment.
        buildFragmentComponent().liveTabComponent().inject(this)
        pendingText?.let(viewModel::showBadge)
        // Cleared after forwarding so the same text is not sent again on a later attach.
        pendingText = null
        return super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_live_tab_button, container, false).apply {
            if (container != null) {
                // The inflated button copies the container's selected state so both start out
                // matching.
                isSelected = container.isSelected
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val icon = view.findViewById<View>(android.R.id.icon)!!
        viewModel.showDefaultIcon.observe {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            icon.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        val badgeTextView = view.findViewById<TextView>(android.R.id.text2)!!
        viewModel.badgeState.observe { badgeState ->
            badgeTextView.text = badgeState.text
            badgeTextView.setVisible(badgeState.show)
        }

        val sparkle = view.findViewById<View>(R.id.sns_promotion_icon)!!

        viewModel.promotionEligible.observe { isPromoEligible ->
            sparkle.setVisible(isPromoEligible)
        }

        val sparkleAnimationView = view.findViewById<LottieAnimationView>(R.id.sns_promotion_overlay)!!

        viewModel.showPromotionAnimation.observe { showAnimation ->
            sparkleAnimationView.setAnimation("sparkle-color.json")
            sparkleAnimationView.setVisible(showAnimation)
        }

        viewModel.promotionRepeatInfo.observe {
            playAnimationWithDelay(sparkleAnimationView, it.count, it.delayMs)
        }

        viewModel.liveTabAnimationInfo.observe { animationInfo ->
            val show = animationInfo.show
            val hasPlayed = animationInfo.hasPlayed
            val repeatInfo = animationInfo.repeatInfo

            // While the tab is selected the confetti is not played here; the view model is told to
            // start it instead, and the rest of this handler is skipped.
            if (view.isSelected && show) {
                viewModel.startDateNightAnimation()
                return@observe
            }

            sparkleAnimationView.setVisible(show)
            if (show) {
                sparkleAnimationView.setAnimation("date_night_live_navigation_confetti.json")
                if (hasPlayed) {
                    // Already played: jump to the final frame and show it still instead of
                    // replaying.
                    sparkleAnimationView.progress = 1f
                    sparkleAnimationView.setVisible(true)
                } else {
                    // With no repeat info the confetti loops until cancelled; the last frame stays
                    // visible at the end, and dismissDateNightAnimation runs on end or cancel.
                    playAnimationWithDelay(
                        sparkleAnimationView,
                        repeatInfo?.count ?: INFINITE_COUNT,
                        0,
                        showAnimationViewOnEnd = true,
                        endAnimationListener = viewModel::dismissDateNightAnimation)
                }
            } else {
                sparkleAnimationView.cancelAnimation()
            }
        }

        val hotdotView = view.findViewById<View>(R.id.sns_promotion_badge)!!

        viewModel.promotionEligible.observe { promotionEligible ->
            hotdotView.setVisible(promotionEligible)
        }
    }

    /**
     * Plays the view repeatCount times, or forever for INFINITE_COUNT, waiting repeatDelay ms
     * between plays; each call plays once and attaches a one-shot listener that starts the next
     * call.
     */
    private fun playAnimationWithDelay(
        animationView: LottieAnimationView,
        repeatCount: Int,
        repeatDelay: Long = 0,
        showAnimationViewOnEnd: Boolean = false,
        endAnimationListener: (() -> Unit)? = null
    ) {
        // Zero or negative counts other than INFINITE_COUNT play nothing, for example repeatCount
        // 0 returns at once.
        if (repeatCount <= 0 && repeatCount != INFINITE_COUNT) {
            return
        }
        animationView.setVisible(true)
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removed first so only one listener stays attached; the next call adds a fresh
                // one.
                animationView.removeAnimatorListener(this)
                // Example: starting at 3, the ends produce 2, then 1, then 0, and 0 takes the
                // finishing branch, so three plays in all; INFINITE_COUNT stays -1 and never
                // reaches it.
                val count = if (repeatCount != INFINITE_COUNT) repeatCount - 1 else repeatCount
                if (count > 0 || count == INFINITE_COUNT) {
                    // Hidden during the gap between plays; the next call makes it visible again
                    // before playing.
                    animationView.setVisible(false)
                    if (repeatDelay > 0) {
                        val runnable = Runnable {
                            playAnimationWithDelay(animationView, count, repeatDelay, showAnimationViewOnEnd, endAnimationListener)
                        }
                        // Kept in the tag so onAnimationCancel can remove the pending replay.
                        animationView.tag = runnable
                        animationView.postDelayed(runnable, repeatDelay)
                    } else {
                        playAnimationWithDelay(animationView, count, repeatDelay, showAnimationViewOnEnd, endAnimationListener)
                    }
                } else {
                    // When showAnimationViewOnEnd is set, the view is left visible on its final
                    // frame.
                    if (!showAnimationViewOnEnd) {
                        animationView.setVisible(false)
                        (animationView.drawable as? LottieDrawable)?.cancelAnimation()
                    }
                    endAnimationListener?.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                (animationView.tag as? Runnable)?.let {
                    animationView.tag = null
                    animationView.removeCallbacks(it)
                }
                animationView.removeAnimatorListener(this)
                (animationView.drawable as? LottieDrawable)?.cancelAnimation()
                endAnimationListener?.invoke()
            }
        })
        animationView.playAnimation()
    }

    companion object {
        // repeat count meaning "repeat forever"
        private const val INFINITE_COUNT = -1
    }

}

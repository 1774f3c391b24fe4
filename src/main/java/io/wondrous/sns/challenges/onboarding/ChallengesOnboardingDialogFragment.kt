/*
 * Runs an onboarding overlay as a dialog whose visible steps are driven entirely by LiveData from
 * the injected view model. onViewCreated binds the views and subscribes. When content arrives, the
 * dim overlay is faded in first if it is not already shown. displayContent then optionally erases
 * a circle and places a tappable view over it, and showContent chains title, subtitle and arrow
 * animations. Each finished step reports back through a notify call, and the view model answers
 * with the next emission. overlayDrawable, overlayView, the animators list and the one-time
 * observer flag are shared across these paths, and onDestroyView cancels the registered animators
 * and resets the flag.
 */
package io.wondrous.sns.challenges.onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentActivity

import com.meetme.util.androidx.fragment.getColor
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel

import com.aa.swipe.R
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingContent
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.theme.SnsThemedDialogFragment

import javax.inject.Inject

import app.ui.res.ViewUtils

/**
 * The fragment makes no decisions of its own: clicks and animation ends go to the view model
 * through notify calls, and each visible change is applied only when a matching LiveData emits.
 */
class ChallengesOnboardingDialogFragment : SnsThemedDialogFragment(), SnsInjectable<ChallengesOnboardingDialogFragment> {

    companion object {

        @JvmStatic
        fun newInstance(): ChallengesOnboardingDialogFragment {
            return ChallengesOnboardingDialogFragment()
        }

        /**
         * If a fragment is already registered under FRAG_TAG, the call does nothing, so calling it
         * again while the dialog is attached does not stack a second one.
         */
        @JvmStatic
        fun show(activity: FragmentActivity) {
            if (activity.supportFragmentManager.findFragmentByTag(FRAG_TAG) == null)
                newInstance().show(activity.supportFragmentManager, FRAG_TAG)
        }

        private const val FRAG_TAG = "ChallengesOnboardingDialogFragment"
    }

    /**
     * Built lazily on first use. inject calls requireContext, so it needs the fragment to have a
     * host, as it does in onAttach.
     */
    override var injector: SnsInjector<ChallengesOnboardingDialogFragment> by Delegates.unsafeLazy {
        object : SnsInjector<ChallengesOnboardingDialogFragment> {
            override fun inject(it: ChallengesOnboardingDialogFragment) {
                SnsChallengesComponent.requireFragmentComponent(this@ChallengesOnboardingDialogFragment, requireContext())
                        .onboardingComponent()
                        .inject(it)
            }
        }
    }

    /**
     * Read throughout onViewCreated, so injection in onAttach has to have run before the view is
     * created.
     */
    @ViewModel
    @Inject
    lateinit var viewModel: ChallengesOnboardingViewModel

    private lateinit var parentView: ConstraintLayout
    private lateinit var closeView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var overflowView: ImageView
    private lateinit var arrowView: ImageView
    private lateinit var guideX: Guideline
    private lateinit var guideY: Guideline
    private lateinit var tempSubtitle: TextView
    /**
     * Only animators that register themselves from onAnimationStart are held here. onDestroyView
     * cancels and clears them, so a later end callback cannot run against a torn-down view.
     */
    private val animators = mutableListOf<Animator>()
    /**
     * The root layout's background. showOverlay animates its background color, displayContent sets
     * the erased circle, and showOverlayAt animates the color inside that circle.
     */
    private val overlayDrawable = OverlayDrawable(0)
    /**
     * Null until showOverlayAt creates the tappable view over the circle. Reveal-enabled updates
     * that arrive before then are dropped by the safe call.
     */
    private var overlayView: View? = null
    /**
     * Makes displayContent subscribe to the challenge-animation-end stream only once per view.
     * onDestroyView resets it so the next view subscribes again with its own lifecycle owner.
     */
    private var isChallengeAnimationEndObserved = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_challenges_onboarding_dialog_fragment, container, false)
    }

    override fun getTheme(): Int {
        return R.style.Sns_Challenges_ThemeOverlay_Onboarding_Vpaas
    }

    /**
     * Listeners are removed before cancel because cancelling still fires the end callbacks, which
     * would run onEnd and start content animations on a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        titleView.clearAnimation()
        subtitleView.clearAnimation()
        animators.clear()
        // Without this reset, a recreated view would never observe getChallengeAnimationEnd,
        // because displayContent would see the flag still set.
        isChallengeAnimationEndObserved = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All overlay drawing is done by this background, beneath every child of the root layout.
        parentView = view.findViewById<ConstraintLayout>(R.id.challenges_onboarding)!!.apply {
            background = overlayDrawable
        }
        guideX = view.findViewById<Guideline>(R.id.guideline_x)!!
        guideY = view.findViewById<Guideline>(R.id.guideline_y)!!
        titleView = view.findViewById<TextView>(R.id.title)!!
        subtitleView = view.findViewById<TextView>(R.id.subtitle)!!
        tempSubtitle = view.findViewById<TextView>(R.id.tempSubtitle)!!
        // The button starts disabled and is enabled only when getOverflowEnabled emits. A click
        // only notifies the view model; the button is hidden later, when getOverflowClicked emits.
        overflowView = view.findViewById<ImageView>(R.id.overflow)!!.apply { isEnabled = false }.also {
            ViewUtils.setOnClickListener(it) { viewModel.notifyOverflowClicked() }
        }
        arrowView = view.findViewById<ImageView>(R.id.arrow)!!

        closeView = view.findViewById<ImageView>(R.id.close)!!.also {
            ViewUtils.setOnClickListener(it) {
                viewModel.notifyDismissed()
            }
        }

        // true anchors the close button to the battle anchor, false to the default one.
        LiveDataUtils.observeNonNull(viewModel.getBattleState(), viewLifecycleOwner) {
            setCloseAnchor(it)
        }

        LiveDataUtils.observeNonNull(viewModel.getContentPosition(), viewLifecycleOwner) {
            setGuidelinePosition(it)
        }

        LiveDataUtils.observeNonNull(viewModel.getOverflowViewVisible(), viewLifecycleOwner) {
            overflowView.visibility = if (it) View.VISIBLE else View.GONE
        }

        LiveDataUtils.observeNonNull(viewModel.getBroadcastReady(), viewLifecycleOwner) {
            setOverflowAnchor(it)
        }

        // If isOverlayShown is set, the dim layer is already up and content appears at once.
        // Otherwise the 1000 ms overlay fade runs first and displayContent starts from its end
        // callback.
        LiveDataUtils.observeNonNull(viewModel.getContent(), viewLifecycleOwner) {
            when {
                it.isOverlayShown -> displayContent(content = it)
                else -> showOverlay {
                    displayContent(content = it)
                }
            }
        }

        LiveDataUtils.observeNonNull(viewModel.getHideContent(), viewLifecycleOwner) {
            hideSubtitle()
        }

        // The emitted value is not read; any emission enables the button.
        LiveDataUtils.observeNonNull(viewModel.getOverflowEnabled(), viewLifecycleOwner) {
            overflowView.isEnabled = true
        }

        LiveDataUtils.observeNonNull(viewModel.getOverflowClicked(), viewLifecycleOwner) {
            hideOverflow()
        }

        // Closing is a round trip: the close click calls notifyDismissed, and the dialog is
        // dismissed only when this stream emits.
        LiveDataUtils.observeNonNull(viewModel.getOverlayDismissed(), viewLifecycleOwner) {
            dismiss()
        }

        // Until enabled, the reveal view stays disabled and taps on it do not fire its click
        // listener.
        LiveDataUtils.observeNonNull(viewModel.getRevealOverlayEnabled(), viewLifecycleOwner) {
            overlayView?.isEnabled = it
        }

        // These subscriptions keep the two sources observed for the life of the view; their values
        // are not used.
        LiveDataUtils.observeNonNull(viewModel.getContentHidden(), viewLifecycleOwner) { }
        LiveDataUtils.observeNonNull(viewModel.getBroadcastModeChanged(), viewLifecycleOwner) { }
    }

    /**
     * With a revealLocation, a circle of the dimen radius is erased at that point and its color
     * fades out before showContent runs. Without one, showContent runs at once.
     */
    private fun displayContent(content: ChallengesOnboardingContent) {
        val origin = content.revealLocation
        if (origin != null) {
            val radius = resources.getDimensionPixelOffset(R.dimen.sns_challenges_onboarding_erase_radius).toFloat()
            overlayDrawable.setCircle(origin, radius)
            showOverlayAt(origin, radius) {
                showContent(content)
            }
        } else {
            showContent(content)
        }
        // The observer is added once per view lifecycle, on the first call, and lives as long as
        // the view lifecycle.
        if (!isChallengeAnimationEndObserved) {
            isChallengeAnimationEndObserved = true
            LiveDataUtils.observeNonNull(viewModel.getChallengeAnimationEnd(), viewLifecycleOwner) {
                showTempSubtitle(getString(R.string.sns_challenges_once_you_have_completed_a_challenge))
            }
        }
    }

    /**
     * Swaps the subtitle for a text of unknown height. tempSubtitle is made visible so it gets
     * laid out with the new text. Before the next draw it is hidden again and its height read. The
     * title then moves up by the difference, so with heights 120 and 60 it rises 60 px over 500
     * ms. Next the old subtitle fades out, and the new text fades in through updateSubtitle.
     */
    private fun showTempSubtitle(subtitle: String) {
        tempSubtitle.text = subtitle
        tempSubtitle.visibility = View.VISIBLE
        // Runs once, after layout and before the next frame, so both heights read below are
        // measured values and not zero.
        tempSubtitle.doOnPreDraw {
            tempSubtitle.visibility = View.GONE
            val height = tempSubtitle.height
            // A new text shorter than the current subtitle makes this negative, and the title then
            // moves down instead.
            val toShift = height - subtitleView.height

            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    subtitleView.visibility = View.INVISIBLE
                    updateSubtitle(subtitle)
                }

                override fun onAnimationStart(animation: Animation) {

                }
            })

            // Target y for the title: its current y minus the height difference.
            var goalY = titleView.y - toShift
            val animator = ValueAnimator.ofFloat(titleView.y, goalY)
            animator.duration = 500
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                // Registered on start so onDestroyView can cancel it. Its end listener is then
                // removed too, so the subtitle fade-out never starts on a torn-down view.
                override fun onAnimationStart(animator: Animator) {
                    animators.add(animator)
                }

            })
            animator.addUpdateListener {
                titleView.y = it.animatedValue as Float
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                // The subtitle fades out only after the title has finished moving.
                override fun onAnimationEnd(animator: Animator) {
                    subtitleView.startAnimation(animation)
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
            animator.start()
        }
    }

    /**
     * Sets the new text, then fades the subtitle in. When that finishes, notifyChallengeClaimed
     * tells the view model the swap is done.
     */
    private fun updateSubtitle(newSubtitle: String) {
        subtitleView.text = newSubtitle
        AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    viewModel.notifyChallengeClaimed()
                }

                override fun onAnimationStart(animation: Animation) {
                    subtitleView.visibility = View.VISIBLE
                    // Setting y on the title in showTempSubtitle only changed its translationY.
                    // Zeroing it returns the title to the position layout gives it with the new
                    // subtitle.
                    titleView.translationY = 0F
                }
            })
            subtitleView.startAnimation(this)
        }
    }

    /**
     * Reverse of showContent: the subtitle fades out first, then the title, and
     * notifyContentHidden fires only after the title is invisible. The arrow's alpha is driven to
     * 0 over 500 ms alongside this chain.
     */
    private fun hideSubtitle() {
        val arrowHide = ValueAnimator.ofFloat(0F)
        arrowHide.duration = 500
        arrowHide.addUpdateListener {
            arrowView.alpha = it.animatedValue as Float
        }

        val titleFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_out).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    titleView.visibility = View.INVISIBLE
                    viewModel.notifyContentHidden()
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        }

        val subtitleFadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_out).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    subtitleView.visibility = View.INVISIBLE
                    // The title fade starts only here, so the title never vanishes before the
                    // subtitle.
                    titleView.startAnimation(titleFadeOut)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        }
        subtitleView.startAnimation(subtitleFadeOut)
        arrowHide.start()
    }

    /**
     * Sets both texts, then chains the animations. The title fades in first. When it ends, the
     * subtitle fade-in and the arrow animator start together, and notifyContentShown fires when
     * the subtitle fade ends.
     */
    private fun showContent(content: ChallengesOnboardingContent) {
        titleView.text = getString(content.title)
        subtitleView.text = getString(content.subtitle)

        // Captured for the arrow's start callback. When false, the arrow stays GONE even though
        // its alpha is still animated.
        val shouldShow = content.isArrowVisible
        if (!shouldShow) {
            arrowView.visibility = View.GONE
        }

        // Animates the arrow's alpha toward 1 over 500 ms. The view is made visible only when the
        // animator starts, so the arrow does not appear before the title fade ends.
        val arrowShow = ValueAnimator.ofFloat(1F).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    if (shouldShow) {
                        arrowView.visibility = View.VISIBLE
                    }
                }
            })
        }
        arrowShow.duration = 500
        arrowShow.addUpdateListener {
            arrowView.alpha = it.animatedValue as Float
        }

        val subtitleFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    viewModel.notifyContentShown()
                }

                override fun onAnimationStart(animation: Animation) {
                    subtitleView.visibility = View.VISIBLE
                }
            })
        }
        AnimationUtils.loadAnimation(requireContext(), R.anim.sns_alpha_translate_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {

                }

                // Runs after the title is fully in, so the subtitle and arrow always follow the
                // title.
                override fun onAnimationEnd(anim: Animation) {
                    subtitleView.startAnimation(subtitleFadeIn)
                    arrowShow.start()
                }

                override fun onAnimationStart(animation: Animation) {
                    titleView.visibility = View.VISIBLE
                }
            })
            titleView.startAnimation(this)
        }
    }

    /**
     * Rotates the button 45 degrees and fades it to 0 in 40 ms. It is then set GONE so it stops
     * taking layout space and touches.
     */
    private fun hideOverflow() {
        overflowView.animate().rotation(45F).alpha(0F).setDuration(40).withEndAction {
            overflowView.visibility = View.GONE
        }.start()
    }

    /**
     * Fades the overlay from transparent to the overlay color while fading the close button in,
     * both in one AnimatorSet. The caller's onEnd runs only after the set finishes.
     */
    private fun showOverlay(onEnd: () -> Unit) {
        val color = getColor(R.color.sns_challenges_onboarding_overlay_color)
        val colorToTransparent = ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, color)
        colorToTransparent.addUpdateListener {
            overlayDrawable.setBackgroundColor(it.animatedValue as Int)
        }
        val closeIn = ValueAnimator.ofFloat(1F).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    closeView.visibility = View.VISIBLE
                }
            })
        }
        closeIn.addUpdateListener {
            closeView.alpha = it.animatedValue as Float
        }
        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    animators.add(animator)
                }
            })
            // An AnimatorSet's duration applies to every child, so both the color and the close
            // fade take 1000 ms.
            duration = 1000
            playTogether(colorToTransparent, closeIn)

            // onEnd sits in its own listener. The first listener only registers the set in
            // animators, so onDestroyView can remove both before cancelling.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Adds a square view around the erased circle, with its top-left at origin minus radius. For
     * origin (300, 500) and radius 40, it is an 80 by 80 view at (260, 460). Tapping it removes
     * the view and calls notifyOverlayHidden. It starts disabled until getRevealOverlayEnabled
     * emits true. The circle's color then fades from the overlay color to transparent before
     * onEnd.
     */
    private fun showOverlayAt(origin: Point, radius: Float, onEnd: () -> Unit) {
        val color = getColor(R.color.sns_challenges_onboarding_overlay_color)
        overlayView = View(requireContext()).apply {
            id = View.generateViewId()
            this.x = origin.x - radius
            this.y = origin.y - radius
            this.isClickable = true
            this.isFocusable = true
            this.isEnabled = false
            ViewUtils.setOnClickListener(this) {
                // it is the clicked view, so only the reveal view is removed, not the other
                // children of the root.
                parentView.removeView(it)
                viewModel.notifyOverlayHidden()
            }
        }
        (radius * 2).toInt().let {
            // Width and height are both twice the radius, so the view covers the circle's bounding
            // square.
            parentView.addView(overlayView, it, it)
        }

        ValueAnimator.ofObject(ArgbEvaluator(), color, Color.TRANSPARENT).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {
                    animators.add(animator)
                }
            })
            // Each frame repaints only the circle, so the area around the hole keeps its dim
            // color.
            addUpdateListener { overlayDrawable.setHoleColor(it.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    onEnd()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }.start()
    }

    /**
     * Clones the root's current constraints and reconnects only the close button's END to the
     * anchor's START and its TOP to the anchor's BOTTOM. applyTo then writes them back. Other
     * constraints are carried over unchanged from the clone.
     */
    private fun setCloseAnchor(isBattle: Boolean) {
        val toAnchorId = if (isBattle) R.id.close_anchor_battle else R.id.close_anchor_default
        ConstraintSet().apply {
            clone(parentView)
            val closeId = R.id.close
            connect(closeId, ConstraintSet.END, toAnchorId, ConstraintSet.START, 0)
            connect(closeId, ConstraintSet.TOP, toAnchorId, ConstraintSet.BOTTOM, 0)
            applyTo(parentView)
        }
    }

    /**
     * Both guidelines are set as pixel offsets from the parent's start and top, taken from the
     * emitted point.
     */
    private fun setGuidelinePosition(location: Point) {
        guideX.setGuidelineBegin(location.x)
        guideY.setGuidelineBegin(location.y)
    }

    /**
     * Aligns the overflow button's START and TOP with those of the broadcaster or viewer anchor,
     * keeping every other constraint from the clone.
     */
    private fun setOverflowAnchor(isBroadcaster: Boolean) {
        val toAnchorId = if (isBroadcaster) R.id.streamer_overflow_anchor else R.id.viewer_overflow_anchor
        ConstraintSet().apply {
            clone(parentView)
            val overflowId = R.id.overflow
            connect(overflowId, ConstraintSet.START, toAnchorId, ConstraintSet.START, 0)
            connect(overflowId, ConstraintSet.TOP, toAnchorId, ConstraintSet.TOP, 0)
            applyTo(parentView)
        }
    }

    /**
     * Injection runs before the super call, so viewModel and the other injected fields are filled
     * before any later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        injector.inject(this)
        super.onAttach(context)
    }
}

/*
 * Runs a paged onboarding screen: the Type in the launching intent picks a list of page templates,
 * which a ViewPager2 adapter shows with a page indicator and a Next/Done button. Selecting a page
 * relabels the button. For WHATS_NEW, the first three pages each send a one-time display event
 * guarded by a key-value-store flag. Pages whose root view carries the swipe-tutorial tag play an
 * endless chain of hand and card animations, each step starting the next from its end listener.
 * Every animator goes into a shared list, and the stopAnimation flag halts the chain, so onPause
 * cancels it and onResume restarts it.
 */
package com.aa.swipe.tutorial

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elvodex.util.AnalyticsTracker
import app.core.base.analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import app.core.base.databinding.ActivityTutorialBinding
import app.ui.view.click.ClickListeners
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.ui.pager.ViewPager2Wrapper
import com.aa.swipe.R

class TutorialActivity : BaseActivity() {
    /**
     * Also returned as the screen name by getScreenName.
     */
    private val TAG = "TutorialActivity"

    companion object {
        /**
         * Intent extra holding Type.value; every reader defaults it to -1, which fromValue maps to
         * WHATS_NEW.
         */
        const val EXTRA_TYPE = "extraType"
        /**
         * Key-value-store keys written only when a WHATS_NEW run is finished through the Done
         * button on the last page.
         */
        const val SHOW_TUTORIAL = "keyShowNewTutorial"
        const val TUTORIAL_JUST_DISPLAYED = "keyTutorialJustDisplayed"

        /**
         * Only the Int value of the type travels in the intent, so onCreate, onBackPressed and
         * goToNextPage each decode it again with fromValue.
         */
        fun createIntent(context: Context, type: Type): Intent {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type.value)
            return intent
        }
    }

    /**
     * Which tutorial to show; value is the number stored in the intent extra, so values must stay
     * unique for fromValue to find a single entry.
     */
    enum class Type (val value: Int) {
        WHATS_NEW(0),
        WHAT_IS_SUPER_LIKE(1);

        companion object {
            // Unknown or missing values fall back to WHATS_NEW
            @JvmStatic
            fun fromValue(value: Int?): Type =
                values().firstOrNull{ value != null && it.value == value} ?: Type.WHATS_NEW
        }
    }

    /**
     * One pager page: the layout to inflate and the model bound to it; the WHAT_IS_SUPER_LIKE
     * intro page is the one built with a null model.
     */
    class Template(
        val templateResourceId: Int,
        val viewModel: TemplateViewModel?
    )

    /**
     * Set by stopAnimations and cleared when a loop starts; every end listener in the chain checks
     * it before starting the next step, so a cancelled step does not start another.
     */
    private var stopAnimation: Boolean = false
    /**
     * Every animator built for the current loop, so stopAnimations can cancel whichever one is
     * running; emptied at the start of each loop.
     */
    private var animations = ArrayList<Animator>()
    /**
     * The first access inflates activity_tutorial and sets it as the content view; that happens in
     * onCreate at the adapter assignment, after super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityTutorialBinding>(this, R.layout.activity_tutorial) }
    /**
     * Store keys marking that WHATS_NEW pages 0, 1 and 2 have been reported; a null value means
     * that page's display event is still due.
     */
    private val TUTORIAL_ONE_DISPLAYED = "tutorialOneDisplayed"
    private val TUTORIAL_TWO_DISPLAYED = "tutorialTwoDisplayed"
    private val TUTORIAL_THREE_DISPLAYED = "tutorialThreeDisplayed"
    /**
     * Sent as the Tutorial property of both the display and the completion events.
     */
    private val ANALYTIC_TUTORIAL_LABEL = "SuperLikeWhatsNew"

    override fun getScreenName(): String {
        return TAG
    }

    // Back is ignored while the what's-new tutorial is shown
    override fun onBackPressed() {
        // A missing extra reads as -1 and so counts as WHATS_NEW, which also blocks back; only
        // WHAT_IS_SUPER_LIKE reaches the default handling.
        if (Type.fromValue(intent?.extras?.getInt(EXTRA_TYPE, -1)) != Type.WHATS_NEW) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here and captured by the page callback below.
        val type = Type.fromValue(intent?.extras?.getInt(EXTRA_TYPE, -1))
        // Example: WHATS_NEW yields three templates and WHAT_IS_SUPER_LIKE yields five.
        val templates = createTemplates(type)
        binding.viewPager.adapter = TutorialPagerAdapter(this, templates)
        // Keeps up to three pages on each side of the current one laid out.
        binding.viewPager.offscreenPageLimit = 3
        binding.indicator.setViewPager(ViewPager2Wrapper(binding.viewPager))

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Restarts the loop if the newly current page is the swipe tutorial; otherwise the
                // loop is stopped and that page is reset.
                startPageAnimation()
                // Example: with the three WHATS_NEW pages, position 2 shows Done and positions 0
                // and 1 show Next.
                if (position == binding.viewPager.adapter!!.itemCount - 1) {
                    binding.next.text = getString(R.string.generic_done)
                } else {
                    binding.next.text = getString(R.string.generic_next)
                }
                // Reported page numbers are position plus one; a page is reported only while its
                // flag is unset, and the flag is written right after the event.
                if (type == Type.WHATS_NEW){
                    if (position == 0) {
                        if (SwipeApplication.getInstance().getKeyValueStore().getValue(TUTORIAL_ONE_DISPLAYED) == null) {
                            trackTutorialDisplayed("1")
                            SwipeApplication.getInstance().getKeyValueStore().putValue(TUTORIAL_ONE_DISPLAYED, "complete", 0L)
                        }
                    }
                    if (position == 1) {
                        if (SwipeApplication.getInstance().getKeyValueStore().getValue(TUTORIAL_TWO_DISPLAYED) == null) {
                            trackTutorialDisplayed("2")
                            SwipeApplication.getInstance().getKeyValueStore().putValue(TUTORIAL_TWO_DISPLAYED, "complete", 0L)
                        }
                    }
                    if (position == 2) {
                        if (SwipeApplication.getInstance().getKeyValueStore().getValue(TUTORIAL_THREE_DISPLAYED) == null) {
                            trackTutorialDisplayed("3")
                            SwipeApplication.getInstance().getKeyValueStore().putValue(TUTORIAL_THREE_DISPLAYED, "complete", 0L)
                        }
                    }
                }
            }
        })

        // Close finishes directly, without storing the completion flags that Done stores.
        ClickListeners.setOnClickListener(binding.close) { onCloseClicked(it) }
        if (type == Type.WHATS_NEW) {
            // Page 0 is reported here as well as in onPageSelected; the shared flag keeps it from
            // being sent twice, whichever runs first.
            if (SwipeApplication.getInstance().getKeyValueStore().getValue(TUTORIAL_ONE_DISPLAYED) == null) {
                trackTutorialDisplayed("1")
                SwipeApplication.getInstance().getKeyValueStore().putValue(TUTORIAL_ONE_DISPLAYED, "complete", 0L)
            }
            // With the close button gone and back blocked, Done on the last page is the way out of
            // WHATS_NEW.
            binding.close.visibility = View.GONE

            // Start the first page animation once the pager has been laid out
            binding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    startPageAnimation()
                    // Removed after the first call so later layout passes do not restart the loop.
                    binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        }
        ClickListeners.setOnClickListener(binding.next) { onNextClicked(it) }
    }

    override fun onPause() {
        super.onPause()
        // Sets the stop flag and cancels the chain, so nothing animates while paused.
        stopAnimations()
    }

    override fun onResume() {
        super.onResume()
        // Only after a stop; the loop restarts just when the tagged page is the current one, and
        // the search ends at the first tagged page either way.
        if (stopAnimation) {
            for (page in 0..(binding.viewPager.adapter as TutorialPagerAdapter).itemCount) {
                // The pager's first child is taken as its inner RecyclerView.
                val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
                val viewHolder = recyclerView.W(page)
                if (viewHolder != null && viewHolder.itemView.tag == getString(R.string.tag_swipe_tutorial)) {
                    if (binding.viewPager.currentItem == page) {
                        startPageAnimation()
                    }
                    return
                }
            }
        }
    }

    private fun startPageAnimation() {
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val viewHolder = recyclerView.W(binding.viewPager.currentItem)
        // A null holder or a page without the swipe tutorial tag takes the else branch.
        if (viewHolder?.itemView?.tag == getString(R.string.tag_swipe_tutorial)) {
            // Start of a loop: old animators are dropped, the flag is cleared and the page views
            // go back to their start state.
            animations.clear()
            stopAnimation = false
            resetPageViews(viewHolder.itemView)
            val hand = viewHolder.itemView.findViewById<View>(R.id.hand)
            val handGrowX = ObjectAnimator.ofFloat(hand, "scaleX", 1.5f, 1f)
            val handGrowY = ObjectAnimator.ofFloat(hand, "scaleY", 1.5f, 1f)
            val handAlpha = ObjectAnimator.ofFloat(hand, "alpha", 0.0f, 1.0f)

            val animationSet = AnimatorSet()
            animationSet.duration = 400L
            animationSet.startDelay = 300L
            // Example: a 300 ms delay, then 400 ms of the hand scaling from 1.5 to 1 and fading
            // in, then the 400 ms slide to translationX 300, since the set duration applies to
            // every child; the end listener fires about 1100 ms after start.
            animationSet.play(handGrowX).with(handGrowY).with(handAlpha).before(buildSwipeRightHandAnimation(viewHolder.itemView))
            animationSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The third step is built only now, so it reads the translationX values the
                    // slide just left, 300.
                    if (!stopAnimation) buildSwipeRightAnimation(viewHolder.itemView).start()
                }
            })
            animations.add(animationSet)
            animationSet.start()
        } else {
            stopAnimations()
        }
    }

    // Cancels running animations and resets the swipe tutorial page
    private fun stopAnimations() {
        // Set before cancelling because cancel also delivers onAnimationEnd to the listeners,
        // which would otherwise start the next step.
        stopAnimation = true

        for (animation in animations) {
            animation.cancel()
        }

        // Resets the first page found with the swipe tutorial tag and stops looking.
        for (page in 0..(binding.viewPager.adapter as TutorialPagerAdapter).itemCount) {
            val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
            val viewHolder = recyclerView.W(page)
            if (viewHolder?.itemView?.tag == getString(R.string.tag_swipe_tutorial)) {
                resetPageViews(viewHolder.itemView)
                return
            }
        }
    }

    /**
     * Start state: hand, left arrow, bottom card and both overlays hidden at x 0; right arrow at x
     * 0 and background shown at alpha 1.
     */
    private fun resetPageViews(view: View) {

        val hand = view.findViewById<View>(R.id.hand)
        resetView(hand)

        val swipeRight = view.findViewById<View>(R.id.swipe_right)
        swipeRight.translationX = 0f
        swipeRight.alpha = 1.0f

        val swipeLeft = view.findViewById<View>(R.id.swipe_left)
        resetView(swipeLeft)

        val swipeCard = view.findViewById<View>(R.id.bottom_card)
        resetView(swipeCard)

        val overlayYes = view.findViewById<View>(R.id.overlay_yes)
        resetView(overlayYes)

        val overlayNo = view.findViewById<View>(R.id.overlay_no)
        resetView(overlayNo)

        val background = view.findViewById<View>(R.id.background)
        background.alpha = 1.0f
    }

    /**
     * Moves a view back to x 0 and hides it.
     */
    private fun resetView(view: View) {
        view.translationX = 0f
        view.alpha = 0.0f
    }

    /**
     * Fourth step, built inside the third. Each before is chained after the play, so the pulse
     * runs first. Then the hand, left arrow and no overlay slide to -300 together while the
     * overlay fades in and bottom_card rises to alpha 0.5.
     */
    private fun buildSwipeLeftHandAnimation(view: View): AnimatorSet {
        val hand = view.findViewById<View>(R.id.hand)
        val swipeCard = view.findViewById<View>(R.id.bottom_card)
        val swipeLeft = view.findViewById<View>(R.id.swipe_left)
        val explainNo = view.findViewById<View>(R.id.overlay_no)

        val handTransition = ObjectAnimator.ofFloat(hand, "translationX", 0f, -300f)
        val swipeArrowTransition = ObjectAnimator.ofFloat(swipeLeft, "translationX", 0f, -300f)
        val labelTransition = ObjectAnimator.ofFloat(explainNo, "translationX", 0f, -300f)
        val labelAlpha = ObjectAnimator.ofFloat(explainNo, "alpha", 0.0f, 1.0f)
        val swipeCardFade = ObjectAnimator.ofFloat(swipeCard, "alpha", 0.0f, 0.5f)

        val handAnimationSet = AnimatorSet()
        handAnimationSet.duration = 400L
        handAnimationSet.startDelay = 300
        handAnimationSet.play(buildHandPulseAnimation(hand)).before(handTransition).before(swipeArrowTransition).before(labelTransition).before(labelAlpha).before(swipeCardFade)
        handAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Hands off to the fifth step unless stopped.
                if (!stopAnimation) playSwipeLeftAnimation(view)

            }
        })
        animations.add(handAnimationSet)
        return handAnimationSet
    }

    /**
     * Fifth step: carries the hand, left arrow and no overlay from where step four left them
     * (-300) to -700. Hand, arrow and overlay fade out after a 200 ms child delay while
     * bottom_card goes from its current alpha to 1.
     */
    private fun playSwipeLeftAnimation(view: View) {
        val hand = view.findViewById<View>(R.id.hand)
        val swipeCard = view.findViewById<View>(R.id.bottom_card)
        val swipeLeft = view.findViewById<View>(R.id.swipe_left)
        val explainNo = view.findViewById<View>(R.id.overlay_no)

        val handTransition = ObjectAnimator.ofFloat(hand, "translationX", hand.translationX, -700f)
        val swipeArrowTransition = ObjectAnimator.ofFloat(swipeLeft, "translationX", swipeLeft.translationX, -700f)
        val labelTransition = ObjectAnimator.ofFloat(explainNo, "translationX", explainNo.translationX, -700f)
        val labelAlpha = ObjectAnimator.ofFloat(explainNo, "alpha", 1.0f, 0.0f)
        labelAlpha.startDelay = 200
        val handAlpha = ObjectAnimator.ofFloat(hand, "alpha", 1.0f, 0.0f)
        handAlpha.startDelay = 200
        val arrowAlpha = ObjectAnimator.ofFloat(swipeLeft, "alpha", 1.0f, 0.0f)
        arrowAlpha.startDelay = 200
        val swipeCardFade = ObjectAnimator.ofFloat(swipeCard, "alpha", swipeCard.getAlpha(), 1.0f)

        val handAnimationSet = AnimatorSet()
        handAnimationSet.duration = 400L
        handAnimationSet.startDelay = 300
        handAnimationSet.play(handTransition).with(swipeArrowTransition).with(labelTransition)
            .with(labelAlpha).with(arrowAlpha).with(handAlpha).with(swipeCardFade)
        animations.add(handAnimationSet)
        handAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Then the sixth step, unless stopped.
                if (!stopAnimation) fadeInSwipeCard(view)
            }
        })

        handAnimationSet.start()
    }

    /**
     * Scales the hand from 1.5 to 1 while fading it in; the 0 to 0 translationX animator snaps the
     * hand back to x 0 from the 700 that step three left.
     */
    private fun buildHandPulseAnimation(hand: View): AnimatorSet {
        val handGrowX = ObjectAnimator.ofFloat(hand, "scaleX", 1.5f, 1f)
        val handGrowY = ObjectAnimator.ofFloat(hand, "scaleY", 1.5f, 1f)
        val handAlpha = ObjectAnimator.ofFloat(hand, "alpha", 0.0f, 1.0f)
        val handSlide = ObjectAnimator.ofFloat(hand, "translationX", 0f, 0f)
        val handAnimationSet = AnimatorSet()
        handAnimationSet.play(handGrowX).with(handGrowY).with(handAlpha).with(handSlide)
        handAnimationSet.duration = 400L
        animations.add(handAnimationSet)
        return handAnimationSet
    }

    /**
     * Second step, with no delay of its own: hand, right arrow and yes overlay slide from 0 to 300
     * while the overlay fades in and swipe_left goes to alpha 0.5.
     */
    private fun buildSwipeRightHandAnimation(view: View): AnimatorSet {
        val hand = view.findViewById<View>(R.id.hand)
        val swipeRight = view.findViewById<View>(R.id.swipe_right)
        val swipeLeft = view.findViewById<View>(R.id.swipe_left)
        val explainYes = view.findViewById<View>(R.id.overlay_yes)

        val handTransition = ObjectAnimator.ofFloat(hand, "translationX", 0f, 300f)
        val swipeArrowTransition = ObjectAnimator.ofFloat(swipeRight, "translationX", 0f, 300f)
        val labelTransition = ObjectAnimator.ofFloat(explainYes, "translationX", 0f, 300f)
        val labelAlpha = ObjectAnimator.ofFloat(explainYes, "alpha", 0.0f, 1.0f)
        val swipeCardFade = ObjectAnimator.ofFloat(swipeLeft, "alpha", 0.0f, 0.5f)

        val handAnimationSet = AnimatorSet()
        handAnimationSet.duration = 400L
        handAnimationSet.play(handTransition).with(swipeArrowTransition).with(labelTransition).with(labelAlpha).with(swipeCardFade)
        animations.add(handAnimationSet)
        return handAnimationSet
    }

    /**
     * Third step: continues the right swipe from the current positions to 700 and fades hand,
     * arrow and overlay after 200 ms. It brings swipe_left from its current alpha (0.5) to 1, then
     * runs step four, which it builds here.
     */
    private fun buildSwipeRightAnimation(view: View): AnimatorSet {
        val hand = view.findViewById<View>(R.id.hand)
        val swipeRight = view.findViewById<View>(R.id.swipe_right)
        val swipeLeft = view.findViewById<View>(R.id.swipe_left)
        val explainYes = view.findViewById<View>(R.id.overlay_yes)

        val handTransition = ObjectAnimator.ofFloat(hand, "translationX", hand.translationX, 700f)
        val swipeArrowTransition = ObjectAnimator.ofFloat(swipeRight, "translationX", swipeRight.translationX, 700f)
        val labelTransition = ObjectAnimator.ofFloat(explainYes, "translationX", explainYes.translationX, 700f)
        val labelAlpha = ObjectAnimator.ofFloat(explainYes, "alpha", 1.0f, 0.0f)
        labelAlpha.startDelay = 200
        val handAlpha = ObjectAnimator.ofFloat(hand, "alpha", 1.0f, 0.0f)
        handAlpha.startDelay = 200
        val arrowAlpha = ObjectAnimator.ofFloat(swipeRight, "alpha", 1.0f, 0.0f)
        arrowAlpha.startDelay = 200
        val swipeCardFade = ObjectAnimator.ofFloat(swipeLeft, "alpha", swipeLeft.alpha, 1.0f)

        val handAnimationSet = AnimatorSet()
        handAnimationSet.duration = 400L
        handAnimationSet.startDelay = 300
        handAnimationSet.play(handTransition).with(swipeArrowTransition).with(labelTransition)
            .with(labelAlpha).with(swipeCardFade).with(handAlpha).with(arrowAlpha).before(buildSwipeLeftHandAnimation(view))
        animations.add(handAnimationSet)

        return handAnimationSet
    }

    /**
     * Sixth step: after 600 ms, bottom_card fades from 1 to 0, and then the right arrow fades back
     * in; its end restarts the loop through startPageAnimation.
     */
    private fun fadeInSwipeCard(view: View) {
        val swipeCard = view.findViewById<View>(R.id.bottom_card)
        val swipeRight = view.findViewById<View>(R.id.swipe_right)
        val background = view.findViewById<View>(R.id.background)

        val swipeCardFade = ObjectAnimator.ofFloat(swipeCard, "alpha", 1.0f, 0.0f)
        val swipeRightAppear = ObjectAnimator.ofFloat(swipeRight, "alpha", 0f, 1.0f)
        // Applied at once, before the set starts, so the arrow reappears at its start position
        // rather than at 700.
        swipeRight.translationX = 0f

        val handAnimationSet = AnimatorSet()
        handAnimationSet.duration = 400L
        handAnimationSet.startDelay = 600
        handAnimationSet.play(swipeCardFade).before(swipeRightAppear)
        animations.add(handAnimationSet)
        handAnimationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (!stopAnimation) startPageAnimation()
            }

        })
        handAnimationSet.start()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onNextClicked(view: View) {
        goToNextPage()
    }

    /**
     * WHATS_NEW gives three pages (swipe, super like, match); WHAT_IS_SUPER_LIKE gives five, with
     * an intro page first. fromValue only yields these two types, so the list is never empty.
     */
    private fun createTemplates(type: Type): List<Template> {
        return mutableListOf<Template>().apply {
            if (type == Type.WHATS_NEW) {
                val mainSwipeTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_swipe),
                    subtitle = getString(R.string.tutorial_welcome, getString(R.string.tutorial_app_name))
                )
                add(Template(R.layout.tutorial_swipe_redesign, mainSwipeTemplate))

                val superLikeTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_one_free, getString(R.string.super_like))
                )
                add(Template(R.layout.tutorial_green_star_redesign, superLikeTemplate))

                val matchTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_match)
                )
                add(Template(R.layout.tutorial_match, matchTemplate))
            }
            else if (type == Type.WHAT_IS_SUPER_LIKE) {
                add(Template(R.layout.tutotial_what_is_super_like, null))

                val mainSwipeTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_swipe),
                    subtitle = getString(R.string.tutorial_welcome, getString(R.string.tutorial_app_name))
                )
                add(Template(R.layout.tutorial_swipe_redesign, mainSwipeTemplate))

                val wandTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_tut_fab, getString(R.string.super_like))
                )
                add(Template(R.layout.tutorial_green_star_redesign, wandTemplate))

                val profileTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_tut_profile)
                )
                add(Template(R.layout.tutorial_green_profile_redesign, profileTemplate))

                val matchesTemplate = TemplateViewModel(
                    0,
                    title = getString(R.string.whats_new_tut_match, getString(R.string.super_like_plural))
                )
                add(Template(R.layout.tutorial_match, matchesTemplate))
            }
        }

    }

    private fun goToNextPage() {
        val index = binding.viewPager.currentItem
        // On the last page, Done finishes the activity; only WHATS_NEW stores its completion flags
        // and sends the completion event first.
        if (index == binding.viewPager.adapter!!.itemCount - 1) {
            if (Type.fromValue(intent?.extras?.getInt(EXTRA_TYPE, -1)) == Type.WHATS_NEW) {
                SwipeApplication.getInstance().getKeyValueStore().putValue(SHOW_TUTORIAL, "complete", 0L)
                SwipeApplication.getInstance().getKeyValueStore().putValue(TUTORIAL_JUST_DISPLAYED, "complete", 5000L)
                val properties: MutableMap<String, String> = HashMap()
                properties["Tutorial"] = ANALYTIC_TUTORIAL_LABEL

                AnalyticsTracker.getInstance().track(
                    AnalyticsEventBuilder()
                        .event(AnalyticsEvent.TUTORIAL_COMPLETED)
                        .properties(properties)
                        .build()
                )
            }
            finish()
        } else {
            // Smooth scroll; the resulting page selection updates the button label and the
            // animations.
            binding.viewPager.setCurrentItem(index + 1, true)
        }
    }

    /**
     * Sends one display event with the shared label and the given page number as text.
     */
    private fun trackTutorialDisplayed(page: String) {
        val properties: MutableMap<String, String> = HashMap()
        properties["Tutorial"] = ANALYTIC_TUTORIAL_LABEL
        properties["Page"] = page
        AnalyticsTracker.getInstance().track(
            AnalyticsEventBuilder()
                .event(AnalyticsEvent.TUTORIAL_DISPLAYED)
                .properties(properties)
                .build()
        )
    }
}

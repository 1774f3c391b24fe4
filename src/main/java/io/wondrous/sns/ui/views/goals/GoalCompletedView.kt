/*
 * Plays a one-shot goal-completed overlay. showChallengeText returns a Completable that, when
 * subscribed, sets the text and starts the Lottie animation. When the animation starts, the
 * content container fades in. When it ends or is cancelled, the container fades out, the animation
 * view is hidden and the emitter completes. Once the fade-out finishes, the whole overlay detaches
 * itself from its parent, so each instance serves a single showing.
 */
package io.wondrous.sns.ui.views.goals

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.aa.swipe.R
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.Views
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.wondrous.sns.util.extensions.inflate

class GoalCompletedView(context: Context) : FrameLayout(context) {

    /**
     * Text container that slides and fades around the animation; it is looked up in the inflated
     * layout, so inflation must come before these lookups.
     */
    private val contentView: LinearLayout
    private val goalTextView: TextView
    private val goalAnimationView: LottieAnimationView

    init {
        // The lookups below depend on this layout; a missing id makes the !! throw during
        // construction.
        inflate(R.layout.sns_goals_completed_overlay, true)
        this.contentView = findViewById<LinearLayout>(R.id.sns_goal_content)!!
        this.goalTextView = findViewById<TextView>(R.id.sns_goal_completed_text)!!
        this.goalAnimationView = findViewById<LottieAnimationView>(R.id.sns_goal_complete_animation)!!
    }


    /**
     * Nothing happens until subscription, and each subscription rewrites the text and plays the
     * animation again. The Completable finishes when the animation ends or is cancelled, which is
     * before the content fade-out has run.
     */
    fun showChallengeText(challengeText: String): Completable = Completable.create { emitter ->
        goalTextView.text = challengeText
        playGoalAnimation(emitter)
    }

    private fun fadeOut(view: View) {
        view.alpha = 1.0f
        // Starting from opaque and unshifted means the slide covers the full height, e.g. content
        // 120px tall ends 120px lower and fully transparent.
        view.translationY = 0.0f
        view.animate()
            .withEndAction {
                view.visibility = View.GONE
                // Here this is the GoalCompletedView, not view, so finishing the fade detaches the
                // whole overlay rather than only the faded child.
                Views.removeFromParent(this)
            }
            .setDuration(view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .alpha(0.0f)
            .translationY(view.height.toFloat())
            .start()
    }

    private fun fadeIn(view: View) {
        view.alpha = 0.0f
        // Starts one view-height below and slides up; if the view has not been laid out yet its
        // height is 0, so it only fades without sliding.
        view.translationY = view.height.toFloat()
        view.visibility = View.VISIBLE
        view.animate()
            .setDuration(view.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            .alpha(1.0f)
            .translationY(0.0f)
            .start()
    }

    /**
     * The listener callbacks drive the content: animation start fades it in, and end or cancel
     * fades it out.
     */
    private fun playGoalAnimation(emitter: CompletableEmitter) {
        goalAnimationView.visibility = View.VISIBLE
        goalAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                fadeIn(contentView)
            }

            override fun onAnimationEnd(animation: Animator) {
                fadeOut(contentView)
                goalAnimationView.visibility = View.GONE
                // Completes as soon as the fade-out begins, so subscribers continue while the
                // content is still sliding away.
                emitter.onComplete()
            }

            // A cancel is handled like a normal end, so the Completable still completes when
            // playback stops early.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)

                fadeOut(contentView)
                goalAnimationView.visibility = View.GONE
                emitter.onComplete()
            }
        })
        goalAnimationView.playAnimation()
    }

}

/*
 * Plays a one-shot completion animation over the challenge area and reports, through an RxJava
 * Completable, when it is over. Subscribing sets the text and starts the animation through the
 * AnimationsManager. The callbacks then drive the content panel: it slides and fades in when
 * playback starts and out when it ends. When the exit finishes, the overlay detaches itself from
 * its parent. A failed animation also detaches it and still completes rather than signalling an
 * error, so a subscriber's chain carries on either way.
 */
package io.wondrous.sns.ui.views.challenges

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.aa.swipe.R
import app.live.core.ui.animation.media.AnimationsManager

import com.meetme.util.android.Views

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.wondrous.sns.ui.views.lottie.AnimationMedia
import io.wondrous.sns.ui.views.lottie.AnimationMediaCallbacks
import io.wondrous.sns.ui.views.lottie.AssetAnimationMedia
import io.wondrous.sns.util.extensions.inflate

class ChallengeCompletedView : FrameLayout {

    private val challengeText: String

    private val animationsManager: AnimationsManager

    private val contentView: LinearLayout

    private val challengeTextView: TextView

    constructor(context: Context, challengeText: String, animationsManager: AnimationsManager) : super(context) {
        this.challengeText = challengeText
        this.animationsManager = animationsManager

        // Inflates the overlay layout into this view, so the lookups below can find the content
        // panel and the text view.
        inflate(R.layout.sns_challenges_completed_overlay, true)

        contentView = findViewById(R.id.sns_challenge_content)
        challengeTextView = findViewById(R.id.sns_challenge_completed_text)
    }

    /**
     * Each Completable subscription gets its own callbacks bound to its emitter. Ended and failed
     * both call onComplete, so the stream never emits an error.
     */
    private fun createAnimationCallbacks(emitter: CompletableEmitter): AnimationMediaCallbacks {
        return object : AnimationMediaCallbacks {
            override fun onAnimationStarted(media: AnimationMedia) {
                showView(contentView)
            }

            override fun onAnimationEnded(media: AnimationMedia) {
                hideView(contentView)
                // Completion fires as soon as the exit animation starts, not when it finishes.
                // Removal from the parent happens later in hideView's end action.
                emitter.onComplete()
            }

            override fun onAnimationFailed(media: AnimationMedia, throwable: Throwable?) {
                // Skips the exit animation and detaches at once.
                Views.removeFromParent(this@ChallengeCompletedView)
                emitter.onComplete()
            }
        }
    }

    private fun playAnimation(emitter: CompletableEmitter) {
        // repeatCount = 0 plays the asset once, so onAnimationEnded is reached.
        val media = AssetAnimationMedia("challenge_completed.json", repeatCount = 0)
        animationsManager.play(media, createAnimationCallbacks(emitter))
    }

    private fun showView(view: View) {
        view.alpha = 0.0f
        // Offsets the panel down by its own height so it slides up into place. If the panel has
        // not been laid out yet, its height is 0 and only the fade runs.
        view.translationY = view.height.toFloat()
        view.visibility = View.VISIBLE
        val animTime = view.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        view.animate()
            .setDuration(animTime)
            .alpha(1.0f)
            .translationY(0.0f)
            .start()
    }

    private fun hideView(view: View) {
        view.alpha = 1.0f
        view.translationY = 0.0f
        val animTime = view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        view.animate()
            .withEndAction {
                view.visibility = View.GONE
                Views.removeFromParent(this@ChallengeCompletedView)
            }
            .setDuration(animTime)
            .alpha(0.0f)
            .translationY(view.height.toFloat())
            .start()
    }

    // Completes once the animation has ended or failed.
    fun createCompletable(challengeText: String): Completable {
        // The body runs on every subscription, so each subscribe starts a new playback.
        return Completable.create { emitter ->
            challengeTextView.text = challengeText
            playAnimation(emitter)
        }
    }

    companion object
}

/*
 * Shows the screen before a battle starts, with the hashtag, both challengers' names, wins and
 * avatars, and a title taken from the argument bundle that create or createWithWins builds. Once
 * the view is laid out, a posted runnable animates the ConstraintLayout to the constraints of the
 * complete layout. The host calls updateCountdown with the start time. A future start runs a
 * one-second countdown, driven by pulse animations or by posted runnables depending on the system
 * animation setting, and ends with RESULT_OK and no intent. A past start sets RESULT_OK with the
 * elapsed seconds at once. Tapping a challenger sends a fragment result to the parent fragment
 * manager naming the side.
 */
package io.wondrous.sns.battles.loading

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.meetme.util.android.ViewAnimations
import com.meetme.util.android.Bundles
import com.meetme.util.android.FragmentUtils
import components.ComponentLocator
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.ui.SnsBattlesChallengerView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import com.aa.swipe.R
import time.Clock
import app.ui.res.ViewUtils

class BattlesLoadingFragment : SnsFragment() {

    /**
     * Injected in onCreate and used to load both challenger avatars.
     */
    @Inject
    lateinit var imageLoader: SnsImageLoader

    /**
     * Supplies the current time that updateCountdown measures the start time against.
     */
    @Inject
    lateinit var clock: Clock

    /**
     * Assigned in onViewCreated; transitionRunnable animates it and onDestroyView clears that
     * runnable from its queue.
     */
    private lateinit var constraintLayout: ConstraintLayout
    /**
     * Shows each remaining second, is pulsed in the animated mode and is hidden when the countdown
     * finishes.
     */
    private lateinit var countdown: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_loading, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects imageLoader and clock before super.onCreate, so both are set by the time
        // onViewCreated loads avatars.
        ComponentLocator.from(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without this id fail here rather than at a later use.
        constraintLayout = view.findViewById<ConstraintLayout>(R.id.sns_battles_loading_constraintLayout)!!
        countdown = view.findViewById<TextView>(R.id.sns_battles_loading_countdown)!!

        val tagView = view.findViewById<TextView>(R.id.sns_battles_loading_tag)!!
        val titleView = view.findViewById<TextView>(R.id.sns_battles_loading_title)!!

        val leftChallengerView =
            view.findViewById<SnsBattlesChallengerView>(R.id.sns_battles_loading_challenger_left)!!
        // Both challenger views report clicks through sendChallengeClickResult, differing only in
        // the side flag.
        ViewUtils.setOnClickListener(leftChallengerView, View.OnClickListener {
            sendChallengeClickResult(isLeft = true)
        })

        val rightChallengerView =
            view.findViewById<SnsBattlesChallengerView>(R.id.sns_battles_loading_challenger_right)!!
        ViewUtils.setOnClickListener(rightChallengerView, View.OnClickListener {
            sendChallengeClickResult(isLeft = false)
        })

        // If arguments is null, the tag, challengers and title keep their inflated defaults.
        arguments?.let { bundle ->
            bundle.getString(ARG_BATTLES_TAG).also {
                // A missing tag reaches the format string as null.
                tagView.text = getString(R.string.sns_battle_hashtag, it)
            }
            // The name is required (!!), so a bundle without it throws; a missing wins count reads
            // as 0.
            leftChallengerView.bindChallenger(
                bundle.getString(
                    ARG_LEFT_CHALLENGER_NAME
                )!!, bundle.getInt(
                    ARG_LEFT_CHALLENGER_WINS
                )
            )
            rightChallengerView.bindChallenger(
                bundle.getString(
                    ARG_RIGHT_CHALLENGER_NAME
                )!!, bundle.getInt(ARG_RIGHT_CHALLENGER_WINS)
            )
            // The photo URL may be null and is handed to loadAvatar unchanged.
            leftChallengerView.loadAvatar(imageLoader, bundle.getString(ARG_LEFT_CHALLENGER_PHOTO))
            rightChallengerView.loadAvatar(imageLoader, bundle.getString(ARG_RIGHT_CHALLENGER_PHOTO))

            // A missing flag reads as false, which selects the viewer title unless the battle is a
            // rematch.
            val isBattler = bundle.getBoolean(ARG_IS_BATTLER, false)
            // Rematch takes priority over battler: rematch true gives the rematch title whatever
            // isBattler is, rematch false with battler true gives get-ready, and both false gives
            // the viewer text.
            titleView.setText(
                if (bundle.getBoolean(ARG_IS_REMATCH, false)) R.string.sns_battles_rematch_title
                else if (isBattler) R.string.sns_battles_loading_get_ready else R.string.sns_battles_loading_get_ready_viewer
            )
        }

        // Once the layout has been posted, animate the ConstraintLayout
        // to the constraints defined in sns_battles_loading_complete
        constraintLayout.post(transitionRunnable)
    }

    override fun onDestroyView() {
        // Drops the transition if it is still queued, so it cannot run against a destroyed view.
        constraintLayout.removeCallbacks(transitionRunnable)
        super.onDestroyView()
    }

    /**
     * Initialised with the fragment, so it exists before onViewCreated posts it and is the same
     * instance that onDestroyView removes.
     */
    private val transitionRunnable = Runnable {
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(requireContext(), R.layout.sns_battles_loading_complete)
            val transition: TransitionSet = AutoTransition()
            transition.setDuration(500)
            // The delayed transition must begin before applyTo so that the constraint change is
            // captured and animated over 500 ms.
            TransitionManager.beginDelayedTransition(constraintLayout, transition)
            constraintSet.applyTo(constraintLayout)
        }
    }

    /**
     * Starts the countdown if the battle has not started yet and returns false;
     * otherwise delivers the elapsed seconds as the result and returns true.
     */
    fun updateCountdown(startTimeInSeconds: Long): Boolean =
        clock.currentTimeMillis()
            .let { nowInMillis -> TimeUnit.SECONDS.toMillis(startTimeInSeconds) - nowInMillis }
            .let { TimeUnit.MILLISECONDS.toSeconds(it) }
            .let {
                // Example: start 100 s and now 97,500 ms gives 2,500 ms, which toSeconds truncates
                // to a 2 s countdown. Now 100,400 ms gives -400 ms, truncated to 0, so the elapsed
                // time is 0. Now 103,000 ms gives -3, reported as 3.
                if (it > 0) {
                    startCountdown(it)
                    false
                } else {
                    // The elapsed seconds travel in the EXTRA_ELAPSED_TIME extra as a positive
                    // Int.
                    FragmentUtils.setResult(
                        this@BattlesLoadingFragment,
                        Activity.RESULT_OK,
                        Intent()
                            .putExtra(
                                "EXTRA_ELAPSED_TIME",
                                abs(it).toInt()
                            )
                    )
                    true
                }
            }

    fun startCountdown(remainingTimeInSeconds: Long) {
        // Both drivers share these callbacks, so the display and the completion result are the
        // same in either mode.
        val onTick: (Long) -> Unit = { countdown.text = it.toString() }
        // Completion hides the counter and sets RESULT_OK with a null intent, unlike the
        // elapsed-time result from updateCountdown.
        val onDone: () -> Unit = {
            countdown.visibility = View.GONE
            FragmentUtils.setResult(
                this@BattlesLoadingFragment,
                Activity.RESULT_OK,
                null
            )
        }
        // The starting value is shown right away; the drivers only ever show smaller values.
        onTick(remainingTimeInSeconds)
        // Pulses are used only when the system allows animations; otherwise plain delayed posts
        // keep the same one-second pace.
        if (isAnimationEnabled()) {
            startPulseCountdown(remainingTimeInSeconds, onTick, onDone)
        } else {
            startHandlerCountdown(remainingTimeInSeconds, onTick, onDone)
        }
    }

    fun isAnimationEnabled(): Boolean = ViewAnimations.areAnimationsEnabled(requireContext())

    fun startPulseCountdown(remainingTimeInSeconds: Long, onTick: (Long) -> Any, onDone: () -> Any) {
        var remainingTime = remainingTimeInSeconds
        // Each pulse grows the counter from 1x to 2x around its centre while it fades out.
        val scaleAnimation = ScaleAnimation(1F, 2F, 1F, 2F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        val alphaAnimation = AlphaAnimation(1F, 0F)
        // The set shares one interpolator, so scale and fade stay in step.
        AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The count drops at the end of each pulse. For 3 s, ticks show 2 then 1, and
                    // onDone follows the third pulse. The starting value is written by
                    // startCountdown before the first pulse.
                    remainingTime--;
                    if (remainingTime <= 0) {
                        onDone()
                    } else {
                        onTick(remainingTime)
                        // reset lets the same set start again for the next second without building
                        // new animations.
                        reset()
                        countdown.startAnimation(this@apply)
                    }
                }
            })
            // The set's duration also applies to its children, giving one-second pulses.
            duration = TimeUnit.SECONDS.toMillis(1)
            countdown.startAnimation(this)
        }
    }

    /**
     * Counts down with posts on the fragment's view, one second apart. For 3 s it shows 2 after
     * one second and 1 after two, and calls onDone after three.
     */
    fun startHandlerCountdown(remainingTimeInSeconds: Long, onTick: (Long) -> Any, onDone: () -> Any) {
        var remainingTime = remainingTimeInSeconds
        val delay: Long = TimeUnit.SECONDS.toMillis(1)
        val updateCounter = object : Runnable {
            override fun run() {
                remainingTime--;
                if (remainingTime <= 0) {
                    onDone()
                } else{
                    onTick(remainingTime)
                    // If view is null, the next tick is not posted and the countdown stops
                    // without calling onDone.
                    view?.postDelayed(this, delay)
                }
            }
        }
        // If the view is null here, nothing is posted and neither callback ever runs.
        view?.postDelayed(updateCounter, delay);
    }

    /**
     * The parent fragment manager carries the click as a result under CHALLENGE_VIEW_CLICK_RESULT,
     * with the side in CHALLENGE_VIEW_IS_LEFT_CLICKED.
     */
    fun sendChallengeClickResult(isLeft: Boolean) {
        parentFragmentManager
            .setFragmentResult(
                "CHALLENGE_VIEW_CLICK_RESULT",
                bundleOf("CHALLENGE_VIEW_IS_LEFT_CLICKED" to isLeft)
            )
    }

    companion object {

        /**
         * createWithWins writes these keys and onViewCreated reads them back.
         */
        private const val ARG_BATTLES_TAG = "ARG_BATTLES_TAG"
        private const val ARG_LEFT_CHALLENGER_NAME = "ARG_LEFT_CHALLENGER_NAME"
        private const val ARG_LEFT_CHALLENGER_PHOTO = "ARG_LEFT_CHALLENGER_PHOTO"
        private const val ARG_RIGHT_CHALLENGER_NAME = "ARG_RIGHT_CHALLENGER_NAME"
        private const val ARG_RIGHT_CHALLENGER_PHOTO = "ARG_RIGHT_CHALLENGER_PHOTO"
        private const val ARG_LEFT_CHALLENGER_WINS = "ARG_LEFT_CHALLENGER_WINS"
        private const val ARG_RIGHT_CHALLENGER_WINS = "ARG_RIGHT_CHALLENGER_WINS"
        private const val ARG_IS_BATTLER = "ARG_IS_BATTLER"
        private const val ARG_IS_REMATCH = "ARG_IS_REMATCH"

        /**
         * Not a rematch, and the wins counts come from the streamers themselves.
         */
        @JvmStatic
        fun create(
            leftChallenger: BattleStreamer,
            rightChallenger: BattleStreamer,
            tag: String,
            isBattler: Boolean
        ): BattlesLoadingFragment =
            createWithWins(leftChallenger, rightChallenger, tag, isBattler, false, leftChallenger.winsCount, rightChallenger.winsCount)

        /**
         * Lets the caller give wins counts and the rematch flag separately from the streamers.
         * Names and photos are taken from each profile's fullName and profilePicSquare, and a null
         * name later fails in onViewCreated.
         */
        @JvmStatic
        fun createWithWins(
            leftChallenger: BattleStreamer,
            rightChallenger: BattleStreamer,
            tag: String,
            isBattler: Boolean,
            isRematch: Boolean,
            leftWins: Int,
            rightWins: Int
        ): BattlesLoadingFragment =
            BattlesLoadingFragment().apply {
                // The arguments are set at creation, so they survive recreation of the fragment.
                setArguments(
                    Bundles.BundleBuilder()
                        .putString(ARG_BATTLES_TAG, tag)
                        .putString(ARG_LEFT_CHALLENGER_NAME, leftChallenger.profile.fullName)
                        .putString(ARG_LEFT_CHALLENGER_PHOTO, leftChallenger.profile.profilePicSquare)
                        .putInt(ARG_LEFT_CHALLENGER_WINS, leftWins)
                        .putString(ARG_RIGHT_CHALLENGER_NAME, rightChallenger.profile.fullName)
                        .putString(ARG_RIGHT_CHALLENGER_PHOTO, rightChallenger.profile.profilePicSquare)
                        .putInt(ARG_RIGHT_CHALLENGER_WINS, rightWins)
                        .putBoolean(ARG_IS_BATTLER, isBattler)
                        .putBoolean(ARG_IS_REMATCH, isRematch)
                        .build()
                )
            }
    }
}

/*
 * Hosts two mutually exclusive challenge controls, a create button and a ChallengesWidget, and
 * switches between them with sequential fades. showChallenge hands a challenge and callback to the
 * widget, setProgress forwards progress, and refreshWidget resets it. It also offers an
 * end-challenge confirmation dialog. It can show a first-time tooltip on the create button,
 * guarded by a stored boolean preference. The tooltip is posted with a delay, so a caller that
 * leaves before it fires should call cancelPendingTooltip.
 */
package io.wondrous.sns.ui.views.challenges

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import io.wondrous.sns.preference.BooleanPreference
import com.aa.swipe.R

import common.android.util.tools.Preferences
import common.android.util.tools.ViewAnimators
import app.ui.res.ViewUtils

import io.wondrous.sns.challenges.widget.ChallengesWidget
import io.wondrous.sns.data.model.challenges.Challenge
import io.wondrous.sns.fragment.createModalDialog
import io.wondrous.sns.util.TooltipHelper

import it.sephiroth.android.library.tooltip.Tooltip

class ChallengeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays false until the tooltip has actually been shown, which limits it to once per stored
     * preference.
     */
    private val tooltipDisplayedPref =
        BooleanPreference(Preferences.getDefault(context), KEY_CHALLENGES_TOOLTIP_DISPLAYED)

    private val createButton: ImageButton
    private val challengesWidget: ChallengesWidget
    /**
     * Holds the most recently posted tooltip runnable so cancelPendingTooltip can remove it. If
     * showTooltip runs twice before it fires, only the latest is held.
     */
    private var pendingTooltipRunnable: Runnable? = null

    init {
        inflate(context, R.layout.sns_challenge_view, this)
        createButton = findViewById(R.id.sns_challenges_create)
        challengesWidget = findViewById(R.id.sns_challenges_widget)
    }

    fun cancelPendingTooltip() {
        // Removing the runnable before it runs also means the preference is never set, so a later
        // showTooltip call can still post it.
        removeCallbacks(pendingTooltipRunnable)
        pendingTooltipRunnable = null
    }

    fun showTooltip(isChallengesToolTipEnabled: Boolean, tooltipHelper: TooltipHelper, tooltipId: Int) {
        if (!isChallengesToolTipEnabled) return

        if (!tooltipDisplayedPref.get()) {
            // Runs 5000 ms later, which leaves time for the button to be visible to anchor to.
            pendingTooltipRunnable = Runnable {

                Tooltip.make(
                    context,
                    tooltipHelper.createBuilderWithId(tooltipId)
                        .withStyleId(R.style.Sns_TooltipLayout_Challenges)
                        .anchor(createButton, Tooltip.Gravity.RIGHT)
                        .withArrow(true)
                        .text(resources, R.string.sns_challenges_button_tooltip)
                        .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 6_000L)
                        .build()
                ).show()
                // Saved only after show(), so a cancelled or never-run post leaves the tooltip
                // eligible next time.
                tooltipDisplayedPref.put(true)
            }.also { postDelayed(it, DELAY_MS_ON_NEW_CHALLENGE.toLong()) }
        }
    }

    fun showCreateButton() {
        val fadeOn = ViewAnimators.animateVisibility(View.VISIBLE, createButton, FADE_ANIM_DURATION)
        val fadeOff = ViewAnimators.animateVisibility(View.GONE, challengesWidget, FADE_ANIM_DURATION)
        AnimatorSet().apply {
            // Sequential playback makes the widget finish fading out before the button fades in,
            // so the two never appear together. The switch takes 1000 ms in all.
            playSequentially(fadeOff, fadeOn)
            start()
        }
    }

    fun isChallengesWidgetVisible(): Boolean {
        return challengesWidget.visibility == View.VISIBLE
    }

    fun refreshWidget() {
        challengesWidget.reset()
    }

    fun showChallenge(
        challenge: Challenge, autoHideDuration: Int, isViewer: Boolean, callback: ChallengesWidget.ChallengesCallback
    ): Boolean {
        // The callback is set before setup so the widget has it in place while it configures the
        // challenge. The return value is setup's own result.
        challengesWidget.setCallback(callback)

        return challengesWidget.setup(challenge, autoHideDuration, isViewer)
    }

    fun showCancelDialog(activity: AppCompatActivity) {
        // Builds a themed modal with end and keep buttons, registered under
        // CHALLENGE_END_DIALOG_TAG with the request id sns_request_end_challenge_dialog.
        createModalDialog(activity) {
            title(activity.getString(R.string.sns_challenges_end_dialog_title))
            message(activity.getString(R.string.sns_challenges_end_dialog_message))
            positiveButton(activity.getString(R.string.sns_challenges_end_dialog_pos_button))
            negativeButton(activity.getString(R.string.sns_challenges_end_dialog_neg_button))
            theme(R.style.Sns_ModalDialogTheme_Challenges)
        }.show(activity.supportFragmentManager, CHALLENGE_END_DIALOG_TAG, R.id.sns_request_end_challenge_dialog)
    }

    fun showChallengesWidget() {
        val fadeOff = ViewAnimators.animateVisibility(View.GONE, createButton, FADE_ANIM_DURATION)
        val fadeOn = ViewAnimators.animateVisibility(View.VISIBLE, challengesWidget, FADE_ANIM_DURATION)
        AnimatorSet().apply {
            // Mirror of showCreateButton: the button fades out before the widget fades in.
            playSequentially(fadeOff, fadeOn)
            start()
        }
    }

    fun setProgress(progress: Int) {
        challengesWidget.setProgress(progress)
    }

    fun setupChallengeButton(onClickListener: View.OnClickListener) {
        // Shows the button at once, without the fade used by showCreateButton.
        createButton.visibility = View.VISIBLE
        ViewUtils.setClickListener(createButton, onClickListener)
    }

    companion object {
        private const val KEY_CHALLENGES_TOOLTIP_DISPLAYED = "key_challenges_tooltip_displayed"
        private const val DELAY_MS_ON_NEW_CHALLENGE = 5000
        private const val FADE_ANIM_DURATION = 500L
        private const val CHALLENGE_END_DIALOG_TAG = "end_challenge_dialog"
    }
}

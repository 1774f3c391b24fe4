/*
 * Shows a two-option poll with option names, a score bar and vote counts, and routes taps to a
 * VoteCallback: viewers vote on option A or B, while the broadcaster gets a stop button. A small
 * state machine controls the flow. bindPoll moves the widget from INACTIVE to ACTIVE, and
 * showPollEnded moves it from ACTIVE to ENDED. reset hides the widget and returns it to INACTIVE
 * so another poll can be bound. updateVoteCounts does nothing outside ACTIVE. When a poll has no
 * cost per vote and has a user limit, taps are counted locally, and once the limit is reached the
 * option views show a toast instead of voting.
 */
package io.wondrous.sns.polls.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.aa.swipe.R
import com.airbnb.lottie.LottieAnimationView
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.ui.views.SnsPollScorebarView
import io.wondrous.sns.util.TextFormatter
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.views.SnsSimpleToastView
import io.wondrous.sns.views.SnsSimpleToastView.Companion.showToast
import kotlin.jvm.JvmOverloads
import app.ui.res.ViewUtils

class SnsPollWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * index is the position read from poll.options, so every poll bound or scored here must have
     * at least two options, or the list lookup throws.
     */
    enum class VoteOption(val index: Int) {
        OPTION_A(0),
        OPTION_B(1)
    }

    interface VoteCallback {
        fun onVoteOptionClicked(voteOption: VoteOption)

        fun onPollEndedButtonClicked()
    }

    /**
     * Taps still animate and count free votes when no callback has been set, because every call
     * goes through a safe call.
     */
    private var callback: VoteCallback? = null

    private val ruleInfoView: TextView
    private val freeLabelView: TextView
    private val optionAView: View
    private val optionBView: View
    private val optionATextView: TextView
    private val optionBTextView: TextView
    private val optionACountView: TextView
    private val optionBCountView: TextView
    private val optionAStartAnimation: LottieAnimationView
    private val optionAEndAnimation: LottieAnimationView
    private val optionBStartAnimation: LottieAnimationView
    private val optionBEndAnimation: LottieAnimationView
    private val stopView: View
    private val titleView: TextView
    private val ratingBar: SnsPollScorebarView
    private val diamondsEarnedView: TextView
    private val tiedMessageView: TextView
    private val floatingVoteView: SnsAnimatedFloatingVoteView

    enum class State {
        INACTIVE, ACTIVE, ENDED
    }

    /**
     * Starts as true but is overwritten by bindPoll before any listener is bound or visibility is
     * chosen.
     */
    private var isViewer: Boolean = true
    private var state: State = State.INACTIVE

    /**
     * Both stay null for paid polls; a non-null freeVotesUsed is what makes a tap count toward the
     * free limit.
     */
    private var freeVoteLimit: Int? = null
    private var freeVotesUsed: Int? = null

    /**
     * Each lookup uses !!, so construction throws if the inflated layout lacks any of these ids.
     */
    init {
        inflate(R.layout.sns_poll_widget)
        ruleInfoView = findViewById(R.id.sns_poll_rule_info)!!
        freeLabelView = findViewById(R.id.sns_poll_free_label)!!
        optionAView = findViewById(R.id.sns_poll_option_a)!!
        optionBView = findViewById(R.id.sns_poll_option_b)!!
        optionATextView = findViewById(R.id.sns_poll_option_a_text)!!
        optionBTextView = findViewById(R.id.sns_poll_option_b_text)!!
        optionACountView = findViewById(R.id.sns_poll_count_option_a)!!
        optionBCountView = findViewById(R.id.sns_poll_count_option_b)!!
        optionAStartAnimation = findViewById(R.id.sns_poll_lottie_a_start)!!
        optionAEndAnimation = findViewById(R.id.sns_poll_lottie_a_end)!!
        optionBStartAnimation = findViewById(R.id.sns_poll_lottie_b_start)!!
        optionBEndAnimation = findViewById(R.id.sns_poll_lottie_b_end)!!
        stopView = findViewById(R.id.sns_poll_stop)!!
        titleView = findViewById(R.id.sns_poll_title)!!
        ratingBar = findViewById(R.id.sns_poll_rating_bar)!!
        diamondsEarnedView = findViewById(R.id.sns_poll_diamonds_earned)!!
        tiedMessageView = findViewById(R.id.sns_poll_tied_message)!!
        floatingVoteView = findViewById(R.id.floating_vote_view)!!
    }

    fun setCallback(callback: VoteCallback) {
        this.callback = callback
    }

    /**
     * With a limit of 3, successive taps move the count 0, 1, 2, 3, and the third tap makes the
     * count equal the limit. The listeners are then swapped so later taps only show the exceeded
     * toast, and the option text is disabled.
     */
    private fun consumeFreeVote() {
        freeVotesUsed?.plus(1)?.let {
            freeVotesUsed = it
        }
        if (freeVotesUsed == freeVoteLimit) {
            val onClick = OnClickListener { showMaxFreeVotesExceededMessage(context) }
            ViewUtils.setOnClickListener(optionAView, onClick)
            ViewUtils.setOnClickListener(optionBView, onClick)
            optionATextView.isEnabled = false
            optionBTextView.isEnabled = false
            ruleInfoView.text = resources.getString(R.string.sns_polls_free_votes_used)
        }
    }

    /**
     * Resource id 0 means no offset and yields 0 px instead of being passed to
     * getDimensionPixelSize, which would throw for it.
     */
    private fun resolveDimenPixels(context: Context, @DimenRes dimenRes: Int): Int {
        return if (dimenRes != 0) context.resources.getDimensionPixelSize(dimenRes) else 0
    }

    /**
     * Runs on every bindPoll, so the listeners set here replace any toast listeners left from a
     * previous poll's exhausted free votes.
     */
    private fun bindVoteClickListeners() {
        if (isViewer) {
            ViewUtils.setOnClickListener(optionAView, OnClickListener {
                if (state == State.ENDED)
                    return@OnClickListener
                floatingVoteView.addVote(SnsAnimatedFloatingVoteView.Option.OPTION_A)
                callback?.onVoteOptionClicked(VoteOption.OPTION_A)
                // The callback is notified before counting, so the vote that reaches the limit is
                // still delivered.
                freeVotesUsed?.let { consumeFreeVote() }
            })
            ViewUtils.setOnClickListener(optionBView, OnClickListener {
                if (state == State.ENDED)
                    return@OnClickListener
                floatingVoteView.addVote(SnsAnimatedFloatingVoteView.Option.OPTION_B)
                callback?.onVoteOptionClicked(VoteOption.OPTION_B)
                freeVotesUsed?.let { consumeFreeVote() }
            })
        } else if (!isViewer) {
            ViewUtils.setOnClickListener(stopView, OnClickListener {
                callback?.onPollEndedButtonClicked()
            })
        }
    }

    /**
     * Calls are ignored unless a poll is active, so ending twice or ending before binding has no
     * effect. With A at 5 and B at 3, B is dimmed to 0.3 and both A animations play; on a tie,
     * both options are dimmed to 0.5 and the rule text stays visible.
     */
    fun showPollEnded(poll: Poll) {
        if (state != State.ACTIVE) return
        state = State.ENDED
        val optionAScore = poll.options[VoteOption.OPTION_A.index].score
        val optionBScore = poll.options[VoteOption.OPTION_B.index].score
        // This blocks further taps; the listeners also check for ENDED when clicked.
        optionAView.isClickable = false
        optionBView.isClickable = false
        stopView.visibility = View.GONE
        when {
            // Tie
            optionAScore == optionBScore -> {
                optionAView.alpha = 0.5f
                optionBView.alpha = 0.5f
                tiedMessageView.visibility = View.VISIBLE
            }
            // A wins
            optionAScore > optionBScore -> {
                optionBView.alpha = 0.3f
                optionAStartAnimation.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                optionAEndAnimation.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                ruleInfoView.visibility = View.GONE
            }
            // B wins
            else -> {
                optionAView.alpha = 0.3f
                optionBStartAnimation.apply {
                    visibility = View.VISIBLE
                }
                optionBStartAnimation.playAnimation()
                optionBEndAnimation.apply {
                    visibility = View.VISIBLE
                }
                optionBEndAnimation.playAnimation()
                ruleInfoView.visibility = View.GONE
            }
        }
    }

    /**
     * The animations are cancelled and rewound to progress 0, but their visibility is left as is.
     * Clearing both free-vote fields makes the next bindPoll start without a limit unless the new
     * poll sets one.
     */
    fun reset() {
        floatingVoteView.clearVotes()
        state = State.INACTIVE
        titleView.text = ""
        optionATextView.text = ""
        optionBTextView.text = ""
        optionAView.alpha = 1.0f
        optionBView.alpha = 1.0f
        tiedMessageView.visibility = View.GONE
        optionAStartAnimation.apply {
            if (isAnimating) cancelAnimation()
            progress = 0.0f
        }
        optionAEndAnimation.apply {
            if (isAnimating) cancelAnimation()
            progress = 0.0f
        }
        optionBStartAnimation.apply {
            if (isAnimating) cancelAnimation()
            progress = 0.0f
        }
        optionBEndAnimation.apply {
            if (isAnimating) cancelAnimation()
            progress = 0.0f
        }
        visibility = View.GONE
        freeVoteLimit = null
        freeVotesUsed = null
    }

    /**
     * This reads isViewer and freeVoteLimit, so bindPoll calls it only after both are set for the
     * new poll.
     */
    private fun updateViewVisibility() {
        // For the viewer we don't need to show the counts
        optionACountView.visibility = if (isViewer) View.GONE else View.VISIBLE
        optionBCountView.visibility = if (isViewer) View.GONE else View.VISIBLE

        // For the viewer we don't need to show the stop button
        stopView.visibility = if (isViewer) View.GONE else View.VISIBLE

        // If no free votes available show rules based on whether viewer or broadcaster
        diamondsEarnedView.visibility = if (!isViewer && freeVoteLimit == null) View.VISIBLE else View.GONE
        ruleInfoView.visibility = if (isViewer && freeVoteLimit == null) View.VISIBLE else View.GONE
        freeLabelView.visibility = if (freeVoteLimit != null) View.VISIBLE else View.GONE
    }

    /**
     * Returns false while a poll is active or ended; reset must run first. updateVoteCounts is
     * called only after state becomes ACTIVE, because it returns early otherwise.
     */
    fun bindPoll(poll: Poll, isViewer: Boolean): Boolean {
        if (state != State.INACTIVE) return false

        titleView.text = poll.title
        optionATextView.text = poll.options[VoteOption.OPTION_A.index].name
        optionBTextView.text = poll.options[VoteOption.OPTION_B.index].name
        optionATextView.isEnabled = true
        optionBTextView.isEnabled = true

        // A cost per vote of 0 or less together with a vote limit means the votes are free up to that limit
        if (poll.costPerVote <= 0 && poll.userVoteLimit != null) {
            // For example, a cost of 0 with a limit of 5 gives a limit of 5, a used count of 0,
            // and a label built from the plural resource for 5.
            freeVoteLimit = poll.userVoteLimit
            freeVotesUsed = 0
            freeLabelView.text = context.resources.getQuantityString(
                R.plurals.sns_polls_free_votes,
                freeVoteLimit!!,
                freeVoteLimit
            )
        } else {
            // For paid polls, the free-vote fields keep the null values from the initial state or
            // from reset.
            ruleInfoView.text = TextFormatter.from(context, R.string.sns_polls_credits_per_vote_selection)
                .arg("amount", poll.costPerVote)
                .build()
        }

        // This must precede updateViewVisibility and bindVoteClickListeners, because both branch
        // on it.
        this.isViewer = isViewer

        updateViewVisibility()

        bindVoteClickListeners()

        state = State.ACTIVE

        updateVoteCounts(poll)

        return true
    }

    /**
     * freeVoteLimit!! throws if no free limit is set; inside this class it is only called once
     * that limit has been reached. xOffset and yOffset are dimension resource ids converted to
     * pixels, not pixel values.
     */
    fun showMaxFreeVotesExceededMessage(context: Context, gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, @DimenRes xOffset: Int = 0, @DimenRes yOffset: Int = 0) {
        val message = resources.getQuantityString(R.plurals.sns_polls_free_votes_exceeded, freeVoteLimit!!)
        SnsSimpleToastView(
            context,
            null,
            R.attr.snsPollsToastStyleError,
            R.style.Sns_Polls_ToastStyle_Error
        ).setMessage(message).showToast {
            setGravity(gravity, resolveDimenPixels(context, xOffset), resolveDimenPixels(context, yOffset))
        }
    }

    /**
     * Makes the widget visible on each update while it is active, so the first bindPoll is what
     * first shows it.
     */
    fun updateVoteCounts(poll: Poll) {
        if (state != State.ACTIVE) return
        visibility = View.VISIBLE

        val optionAScore = poll.options[VoteOption.OPTION_A.index].score
        val optionBScore = poll.options[VoteOption.OPTION_B.index].score
        val total = optionAScore + optionBScore

        optionACountView.text = context.resources.getQuantityString(R.plurals.sns_polls_votes, optionAScore, optionAScore)
        optionBCountView.text = context.resources.getQuantityString(R.plurals.sns_polls_votes, optionBScore, optionBScore)
        ratingBar.updateScores(optionAScore, optionBScore)

        // Only the broadcaster of a paid poll sees earnings. For example, scores of 4 and 6 give a
        // total of 10, and 2 diamonds per vote shows 20.
        if (!isViewer && freeVoteLimit == null) {
            val diamondsEarned = total * poll.diamondsPerVote
            diamondsEarnedView.text = context.resources.getString(R.string.sns_polls_diamonds, diamondsEarned)
        }
    }
}

/*
 * Binds challenge rows for a list adapter whose items are read with getItem. Each holder reads the
 * adapter's onboarding flags when it binds, so a change to onboardingEnabled or onboardingVisible
 * reaches a row only at its next bind. setOnboardingClaimEnabled, by contrast, rebinds the first
 * row itself. Claim clicks and the end of the onboarding progress animation are reported to the
 * listener.
 */
package io.wondrous.sns.challenges.main.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.util.extensions.inflate

/**
 * The user's challenges, one row each: prize image, name, progress towards the completion amount
 * and, once completed, a claim button. The first row is the onboarding challenge while onboarding
 * is enabled: its progress is animated while onboardingVisible, and its claim button follows
 * setOnboardingClaimEnabled.
 */
class ChallengesAdapter(
    private val imageLoader: SnsImageLoader,
    private val listener: ChallengesAdapterListener
) : DelegateRecyclerListAdapter<UserChallenge, ChallengesAdapter.ChallengeHolder>() {

    interface ChallengesAdapterListener {
        fun onClaimPrize(challengePosition: Int)

        fun challengeProgressAnimationEnd()
    }

    var onboardingEnabled = false

    var onboardingVisible = false

    private var onboardingClaimEnabled = true

    /**
     * Set on the first animated bind and never reset here, so the onboarding progress animates at
     * most once per adapter.
     */
    private var onboardingProgressAnimated = false

    fun setOnboardingClaimEnabled(enabled: Boolean) {
        // Skips the rebind when the value is unchanged; only position 0 can be the onboarding row,
        // so only that row is refreshed.
        if (onboardingClaimEnabled != enabled) {
            onboardingClaimEnabled = enabled
            notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChallengeHolder(parent)

    override fun onBindViewHolder(holder: ChallengeHolder, position: Int) = holder.bind(getItem(position), position)

    inner class ChallengeHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.sns_challenges_item, false)) {

        private val image: ImageView = itemView.findViewById<ImageView>(R.id.sns_challenges_item_image)!!
        private val name: TextView = itemView.findViewById<TextView>(R.id.sns_challenges_item_name)!!
        private val progress: ProgressBar = itemView.findViewById<ProgressBar>(R.id.sns_challenges_item_progress)!!
        private val progressText: TextView = itemView.findViewById<TextView>(R.id.sns_challenges_item_progress_text)!!
        private val claimButton: Button = itemView.findViewById<Button>(R.id.sns_challenges_item_claim)!!
        private var progressAnimator: Animator? = null

        init {
            claimButton.setOnClickListener {
                // Dropped while the row is being removed or laid out.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onClaimPrize(adapterPosition)
            }
        }

        fun bind(item: UserChallenge, position: Int) {
            val completion = item.challenge.completionAmount
            // Clamped to the goal: with currentAmount 12 and completionAmount 10 the text reads
            // 10/10 and the bar is full.
            val current = minOf(item.currentAmount, completion)
            imageLoader.loadImage(item.productImageUrl, image)
            name.text = item.challenge.name
            progress.max = completion
            progressText.text = "$current/$completion"

            val isOnboardingRow = position == 0 && onboardingEnabled
            claimButton.visibility = if (item.isCompleted()) View.VISIBLE else View.GONE
            // Rows other than the onboarding row always have the button enabled; the onboarding
            // row's button is disabled while the flag is off, even when its challenge is
            // completed.
            claimButton.isEnabled = !isOnboardingRow || onboardingClaimEnabled

            // A recycled holder may still be running the previous row's animation; cancelling it
            // stops it writing into this row. On Android a cancel also calls onAnimationEnd, so
            // the listener is notified then as well.
            progressAnimator?.cancel()
            progressAnimator = null
            if (isOnboardingRow && onboardingVisible && !onboardingProgressAnimated) {
                onboardingProgressAnimated = true
                // Starts from zero so the bar visibly fills up to the current amount, for example
                // from 0 to 7 of 10.
                progress.progress = 0
                progressAnimator = ObjectAnimator.ofInt(progress, "progress", 0, current).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            listener.challengeProgressAnimationEnd()
                        }
                    })
                    start()
                }
            } else {
                progress.progress = current
            }
        }
    }
}

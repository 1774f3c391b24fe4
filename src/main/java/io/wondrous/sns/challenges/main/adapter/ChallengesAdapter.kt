package io.wondrous.sns.challenges.main.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.challenges.UserChallenge

/**
 * The user's challenges, one row each: prize image, name, progress towards the completion amount
 * and a claim button once completed. The first row carries the onboarding state.
 */
class ChallengesAdapter(
    private val imageLoader: SnsImageLoader,
    private val listener: ChallengesAdapterListener
) : ListAdapter<UserChallenge, ChallengesAdapter.ChallengeViewHolder>(DIFF) {

    interface ChallengesAdapterListener {
        fun onClaimPrize(challengePosition: Int)
        fun challengeProgressAnimationEnd()
    }

    var onboardingEnabled: Boolean = false
    var onboardingVisible: Boolean = false
    private var onboardingClaimEnabled: Boolean = true

    fun setOnboardingClaimEnabled(enabled: Boolean) {
        onboardingClaimEnabled = enabled
        notifyItemChanged(0)
    }

    /** Removes the row at [position] and returns its challenge. */
    fun removeItem(position: Int): UserChallenge {
        val list = currentList.toMutableList()
        val removed = list.removeAt(position)
        submitList(list)
        return removed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChallengeViewHolder(parent)

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) = holder.bind(getItem(position), position)

    inner class ChallengeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }) {
        private val image = ImageView(parent.context)
        private val name = TextView(parent.context)
        private val progress = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
        private val claim = Button(parent.context)

        init {
            (itemView as LinearLayout).apply { addView(image); addView(name); addView(progress); addView(claim) }
            claim.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onClaimPrize(adapterPosition)
            }
        }

        fun bind(item: UserChallenge, position: Int) {
            imageLoader.loadImage(item.productImageUrl, image)
            name.text = item.challenge.name
            progress.max = item.challenge.completionAmount
            val onboarding = position == 0 && onboardingEnabled
            claim.visibility = if (item.isCompleted()) View.VISIBLE else View.GONE
            claim.isEnabled = !onboarding || onboardingClaimEnabled
            if (onboarding && onboardingVisible) {
                ObjectAnimator.ofInt(progress, "progress", 0, item.currentAmount).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) = listener.challengeProgressAnimationEnd()
                    })
                }.start()
            } else {
                progress.progress = item.currentAmount
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<UserChallenge>() {
            override fun areItemsTheSame(oldItem: UserChallenge, newItem: UserChallenge) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserChallenge, newItem: UserChallenge) = oldItem == newItem
        }
    }
}

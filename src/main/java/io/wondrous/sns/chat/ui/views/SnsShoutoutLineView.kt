/*
 * Renders one shoutout: the sender's trimmed and shortened name, the message text, an avatar and,
 * depending on badge tier, a background, an optional confetti image and an optional VIP badge
 * icon. setup must run first to store the image loader and click listener. For non-empty text,
 * bind then fills every child and stores the message as the view's tag so a click handler can read
 * it back. Three exhaustive tier mappings supply drawable ids, and the 0 they return for TIER_NONE
 * hides the confetti and the badge.
 */
package io.wondrous.sns.chat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.meetme.util.android.bindViewGroupId
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import kotlin.jvm.JvmOverloads
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsShoutoutLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * Built once and shared by all lines: the CIRCLE_CROSS_FADE options with a default profile
         * drawable as placeholder.
         */
        private val defaultOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_default_profile_50)
            .build()
    }

    private val backgroundView by bindViewGroupId<View>(R.id.sns_chat_shoutout_line_background)
    private val confettiContainerView by bindViewGroupId<View>(R.id.sns_chat_shoutout_line_confetti_container)
    private val confettiImageView by bindViewGroupId<ImageView>(R.id.sns_chat_shoutout_line_confetti_image_view)
    private val authorTextView by bindViewGroupId<TextView>(R.id.sns_chat_shoutout_line_author)
    private val messageTextView by bindViewGroupId<TextView>(R.id.sns_chat_shoutout_line_message)
    private val iconView by bindViewGroupId<ImageView>(R.id.sns_chat_shoutout_line_icon)
    private val vipBadgeImageView by bindViewGroupId<ImageView>(R.id.sns_chat_shoutout_line_badge_icon)

    /**
     * Because this is lateinit, calling bind before setup throws when loadIcon reads it.
     */
    private lateinit var imageLoader: SnsImageLoader

    init {
        inflate(context, R.layout.sns_chat_shoutout_line, this)
    }

    @SuppressLint("SetTextI18n")
    private fun setAuthor(message: ParticipantChatMessage) {
        // Null or empty names produce an empty label rather than keeping the previous message's
        // author.
        if (message.participantName.isNullOrEmpty()) {
            authorTextView.text = ""
        } else {
            // Trims spaces and any control characters (codes <= ' ') from both ends.
            var username = message.participantName!!.trim { it <= ' ' }
            // Names of 30 or more characters keep their first 28 characters plus an ellipsis; for
            // example, a 35-character name shows as 29 characters, while a 29-character name stays
            // whole.
            if (username.length >= 30) {
                username = username.substring(startIndex = 0, endIndex = 28) + '\u2026'
            }
            authorTextView.text = username
        }
    }

    /**
     * An id of 0 (TIER_NONE) hides the container with GONE so it takes no space; any other id
     * shows it with that drawable.
     */
    private fun setConfetti(@DrawableRes resId: Int) {
        if (resId != 0) {
            confettiContainerView.visibility = View.VISIBLE
            confettiImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    resId,
                    null
                )
            )
        } else {
            confettiContainerView.visibility = View.GONE
        }
    }

    private fun setMessage(message: String) {
        messageTextView.text = message
    }

    /**
     * Follows the same rule as setConfetti, applied to the badge icon.
     */
    private fun setVipBadge(@DrawableRes resId: Int) {
        if (resId != 0) {
            vipBadgeImageView.visibility = View.VISIBLE
            vipBadgeImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    resId,
                    null
                )
            )
        } else {
            vipBadgeImageView.visibility = View.GONE
        }
    }

    /**
     * Does nothing for null or empty text, which leaves the line's previous content in place; the
     * parent view already skips such messages before calling it. Otherwise every child is
     * rewritten, so nothing carries over when a line is reused.
     */
    fun bind(message: ParticipantChatMessage) {
        val text = message.message
        if (!text.isNullOrEmpty()) {
            backgroundView.setBackgroundResource(getBadgeBackgroundRes(message.badgeTier))
            setConfetti(getBadgeConfettiRes(message.badgeTier))
            setAuthor(message)
            setMessage(text)
            loadIcon(message.participantAvatarUrl)
            setVipBadge(getBadgeIconRes(message.badgeTier))
            // The tag is what the click handler casts back to the message.
            setTag(message)
        }
    }

    /**
     * Kotlin requires these when expressions to cover every tier, so a new SnsBadgeTier constant
     * will not compile until all three mappings handle it.
     */
    @DrawableRes
    private fun getBadgeBackgroundRes(badgeTier: SnsBadgeTier): Int {
        return when (badgeTier) {
            SnsBadgeTier.TIER_1 -> R.drawable.sns_chat_shoutout_vip_tier_1_background
            SnsBadgeTier.TIER_2 -> R.drawable.sns_chat_shoutout_vip_tier_2_background
            SnsBadgeTier.TIER_3 -> R.drawable.sns_chat_shoutout_vip_tier_3_background
            SnsBadgeTier.TIER_4 -> R.drawable.sns_chat_shoutout_vip_tier_4_background
            SnsBadgeTier.TIER_NONE -> R.drawable.sns_chat_shoutout_background
        }
    }

    @DrawableRes
    private fun getBadgeConfettiRes(badgeTier: SnsBadgeTier): Int {
        return when (badgeTier) {
            SnsBadgeTier.TIER_1 -> R.drawable.sns_chat_shoutout_vip_tier_1_confetti
            SnsBadgeTier.TIER_2 -> R.drawable.sns_chat_shoutout_vip_tier_2_confetti
            SnsBadgeTier.TIER_3 -> R.drawable.sns_chat_shoutout_vip_tier_3_confetti
            SnsBadgeTier.TIER_4 -> R.drawable.sns_chat_shoutout_vip_tier_4_confetti
            SnsBadgeTier.TIER_NONE -> 0
        }
    }

    @DrawableRes
    private fun getBadgeIconRes(badgeTier: SnsBadgeTier): Int {
        return when (badgeTier) {
            SnsBadgeTier.TIER_1 -> R.drawable.sns_ic_bc_vip_tier_1
            SnsBadgeTier.TIER_2 -> R.drawable.sns_ic_bc_vip_tier_2
            SnsBadgeTier.TIER_3 -> R.drawable.sns_ic_bc_vip_tier_3
            SnsBadgeTier.TIER_4 -> R.drawable.sns_ic_bc_vip_tier_4
            SnsBadgeTier.TIER_NONE -> 0
        }
    }

    fun setup(
        imageLoader: SnsImageLoader,
        listener: OnClickListener
    ) {
        this.imageLoader = imageLoader
        ViewUtils.setClickListener(this, listener)
    }

    private fun loadIcon(url: String?) {
        // The url may be null; it is passed to the loader as is, together with the shared options.
        imageLoader.loadImage(url, iconView, defaultOptions)
    }

}

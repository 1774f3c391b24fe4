/*
 * Chat holder for participant messages that adds top-gifter join decorations: a gradient and a
 * confetti image whose level-list drawables pick a variant by badge tier, plus an optional Lottie
 * shine on the avatar. bind first runs the parent binding and then sets visibility and levels. The
 * slide-in animation runs only on a message's first bind, and a flag stored on the message records
 * that it has played. updateBouncer adds bouncer binding on top of the parent's work.
 */
package io.wondrous.sns.livechat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.Views
import androidx.core.content.ContextCompat
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.TopGifterJoinChatMessage
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.ui.adapters.IAdapterCallback
import com.aa.swipe.R

internal class TopGifterJoinHolder<in T : ParticipantChatMessage>(
    private val view: View,
    loader: SnsImageLoader,
    callback: IAdapterCallback?
) : ParticipantMessageHolder<T>(view, loader, callback) {

    private val animationDuration = 1000L

    private val gradientBgView: ImageView = view.findViewById(R.id.sns_chat_message_vip_join_gradient_bg)

    private val imageBgView: ImageView = view.findViewById(R.id.sns_chat_message_vip_join_image_bg)

    /**
     * Both casts require the layout's image sources to be level-list drawables; otherwise
     * construction throws. Level 0 is the standard variant and level 1 is the tier-4 variant.
     */
    private val gradientLevels: LevelListDrawable = gradientBgView.drawable as LevelListDrawable

    private val imageLevels: LevelListDrawable = imageBgView.drawable as LevelListDrawable

    private val avatarAnimationView: LottieAnimationView = view.findViewById(R.id.sns_avatar_animation)

    override fun bind(msg: T) {
        super.bind(msg)

        // With no participant, or no badge tier, this is null rather than TIER_NONE, so the first
        // branch does not hide anything.
        val topGifterBadgeTier: SnsBadgeTier? = msg.participant?.getBadgeTier("topGifter")
        // Without a top gifter tier, hide the join decorations
        if (topGifterBadgeTier == SnsBadgeTier.TIER_NONE) {
            Views.setVisibility(View.GONE, gradientBgView, imageBgView, avatarDecoratorViewsGroup, avatarAnimationView)
        }
        else if (msg is TopGifterJoinChatMessage) {
            // Only TIER_4 gets level-1 backgrounds and can get the shine animation; every other
            // tier uses level 0 and hides the Lottie view.
            if (topGifterBadgeTier == SnsBadgeTier.TIER_4) {

                if (msg.showAvatarAnimations()) {
                    avatarAnimationView.setAnimation(R.raw.sns_boss_vip_avatar_shine_sparkle)
                    avatarAnimationView.visibility = View.VISIBLE
                } else {
                    avatarAnimationView.visibility = View.GONE
                }

                gradientLevels.level = 1
                imageLevels.level = 1
            } else {
                avatarAnimationView.visibility = View.GONE
                gradientLevels.level = 0
                imageLevels.level = 0
            }

            // Because the flag is stored on the message, rebinding the same message just shows the
            // backgrounds without sliding them in again.
            if (!msg.isAnimationPlayed) {
                // The join animation is played only once per message
                playJoinAnimations()
                msg.isAnimationPlayed = true
            } else {
                gradientBgView.visibility = View.VISIBLE
                imageBgView.visibility = View.VISIBLE
            }

            avatarDecoratorViewsGroup.visibility = View.VISIBLE
        }
    }

    override fun updateBouncer(msg: T) {
        super.updateBouncer(msg)

        // A null participant counts as not a bouncer.
        if (msg.participant?.isBouncer == true) {
            bindBouncer(msg)
        }
    }

    private fun playJoinAnimations() {
        var animGradient: ObjectAnimator? = null
        var animImage: ObjectAnimator? = null

        gradientBgView?.let { image ->
            val offset = -DisplayUtils.getScreenWidth().toFloat()
            image.visibility = View.VISIBLE
            image.translationX = offset
            animGradient = ObjectAnimator.ofFloat(image, View.TRANSLATION_X, offset, 0f).apply {
                duration = animationDuration
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

        imageBgView?.let { image ->
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.sns_ic_bc_confetti_lrg)!!
            // The confetti starts above its rest position by the confetti drawable's intrinsic
            // height and ends 5 px below it. For a height of 120, it moves from -120 to 5, with an
            // overshoot.
            val offset = -drawable.intrinsicHeight.toFloat()
            image.visibility = View.VISIBLE
            image.translationY = offset
            animImage = ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, offset, 5f).apply {
                duration = animationDuration
                interpolator = OvershootInterpolator()
            }
        }

        // Both views are non-null fields, so both animators are set. Played in sequence, the
        // gradient slide takes 1000 ms and the confetti drop takes the next 1000 ms.
        if (animGradient != null && animImage != null) {
            AnimatorSet().apply {
                playSequentially(animGradient, animImage)
                start()
            }
        }
    }

    companion object
}

package app.messaging

import com.aa.swipe.R

/**
 * Drawables the messaging screens share: the avatar placeholder, the verified badge beside the
 * recipient's name, and the super like and boost icons of the special-interaction slot.
 */
object ChatResources {
    val avatarPlaceholder: Int = R.drawable.sns_empty_avatar_round
    val nameBadge: Int = R.drawable.ic_verified_badge
    val superLikeIcon: Int = R.drawable.ic_super_like
    val boostIcon: Int = R.drawable.ic_boost
}

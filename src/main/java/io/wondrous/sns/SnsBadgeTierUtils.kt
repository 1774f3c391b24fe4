package io.wondrous.sns

import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.aa.swipe.R

import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.util.ThemeUtils

/**
 * Apply VIP level to a view. This maps VIP level to an ImageView's drawable level.
 *
 * @param iv ImageView
 */
fun SnsBadgeTier.applyToImageView(iv: ImageView) {
    // Resolved from the theme of the view's context, so the badge follows that theme.
    val resourceId = ThemeUtils.resolveAttribute(iv.context, R.attr.snsVipLargeBadgeIcon).resourceId
    iv.setImageDrawable(ResourcesCompat.getDrawable(iv.context.resources, resourceId, null))
    // Set after the drawable is assigned, so the level applies to the new drawable; the level is
    // the tier number.
    iv.drawable.level = levelForDrawable
}

val SnsBadgeTier.levelForDrawable: Int
    get() = tier

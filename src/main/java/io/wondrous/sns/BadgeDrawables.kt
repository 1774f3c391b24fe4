package io.wondrous.sns

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.meetme.util.android.SimpleDialogFragment
import com.aa.swipe.R
import io.wondrous.sns.data.model.SnsBadgeTier

/**
 * The top-gifter (VIP) badge icon of each badge tier; no tier has no icon (0).
 */
object BadgeDrawables {

    @JvmStatic
    @DrawableRes
    fun getDrawableRes(badgeTier: SnsBadgeTier): Int = when (badgeTier) {
        SnsBadgeTier.TIER_1 -> R.drawable.sns_ic_bc_vip_tier_1
        SnsBadgeTier.TIER_2 -> R.drawable.sns_ic_bc_vip_tier_2
        SnsBadgeTier.TIER_3 -> R.drawable.sns_ic_bc_vip_tier_3
        SnsBadgeTier.TIER_4 -> R.drawable.sns_ic_bc_vip_tier_4
        SnsBadgeTier.TIER_NONE -> 0
    }

    /**
     * The theme's list divider (android:listDivider) for the user lists, or null when the theme
     * sets none.
     */
    @JvmStatic
    fun listDivider(context: Context): Drawable? {
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        try {
            return attributes.getDrawable(0)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The top-streamer badge explanation. With a learn-more URL it offers a learn-more button, whose
     * result (RESULT_OK) reaches the host under sns_request_top_streamer_learn_more.
     */
    @JvmStatic
    fun createBadgeDialog(context: Context, learnMoreUrl: String, cancelable: Boolean): DialogFragment {
        val builder = SimpleDialogFragment.builder()
            .setTitle(context.getString(R.string.sns_top_streamer_badge))
            .setCancelable(cancelable)
        if (learnMoreUrl.isNotEmpty()) builder.setPositiveButtonResId(R.string.learn_more_cta_text)
        builder.setNegativeButtonResId(android.R.string.ok)
        return builder.build().apply { setTargetRequestCode(R.id.sns_request_top_streamer_learn_more) }
    }
}

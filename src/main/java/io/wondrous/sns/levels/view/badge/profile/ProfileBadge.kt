/*
 * Badge parsed from JSON as image layers plus gradient foregrounds.
 */
package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Rect
import com.google.gson.annotations.SerializedName
import com.meetme.util.android.inset

data class ProfileBadge(
    @SerializedName("images")
    val images: List<BadgeImage>,

    @SerializedName("foregrounds")
    val foregrounds: List<BadgeForeground>
) {

    /**
     * Built fresh on each read: an empty Rect is passed through every non-null foreground inset,
     * in list order.
     */
    val insetBounds: Rect
        get() {
            val bounds = Rect()
            foregrounds.mapNotNull { it.inset }.onEach {
                bounds.inset(it)
            }
            return bounds
        }
}

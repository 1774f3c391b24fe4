package io.wondrous.sns.levels.view.badge.profile

import android.graphics.Rect
import com.google.gson.annotations.SerializedName
import com.meetme.util.android.Rects

data class ProfileBadge(
    @SerializedName("images")
    val images: List<BadgeImage>,

    @SerializedName("foregrounds")
    val foregrounds: List<BadgeForeground>
) {

    val insetBounds: Rect
        get() {
            val bounds = Rect()
            foregrounds.mapNotNull { it.inset }.onEach {
                Rects.merge(bounds, it)
            }
            return bounds
        }
}

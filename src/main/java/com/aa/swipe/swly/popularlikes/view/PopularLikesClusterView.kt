package com.aa.swipe.swly.popularlikes.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.squareup.picasso.Picasso

/**
 * The row of photos of the member's popular likes, shown on the SWLY popup and the popular-likes
 * screen. One image per item, in the order given; an item without a photo shows an empty image.
 * fragment and isDarkTheme are taken as the callers pass them; the images do not depend on them.
 */
class PopularLikesClusterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun bind(fragment: Fragment, items: List<PopularUsers.PopularUsersItem>, isDarkTheme: Boolean) {
        setTopLikes(fragment, items, isDarkTheme)
    }

    fun setTopLikes(fragment: Fragment, topLikes: List<PopularUsers.PopularUsersItem>, isDarkTheme: Boolean) {
        removeAllViews()
        topLikes.forEach { item ->
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            }
            addView(image)
            if (!item.primaryPhotoUri.isNullOrEmpty()) {
                Picasso.get().load(item.primaryPhotoUri).into(image)
            }
        }
    }
}

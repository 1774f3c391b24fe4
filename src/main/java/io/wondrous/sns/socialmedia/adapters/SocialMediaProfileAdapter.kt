/*
 * Shows SocialMediaInfo items as colored icons inside cards, with an optional background color
 * shared by all cards. updateCardColor stores the color and rebinds every row. bind applies the
 * color before it loads the colored image. Clicks are resolved from the holder's current adapter
 * position and skipped when it has none.
 */
package io.wondrous.sns.socialmedia.adapters

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SocialMediaProfileAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (SocialMediaInfo) -> Unit
) : DelegateRecyclerListAdapter<SocialMediaInfo, SocialMediaProfileAdapter.SocialMediaProfileHolder>() {

    @ColorInt
    var cardColor: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaProfileHolder {
        return SocialMediaProfileHolder(parent.inflate(R.layout.sns_social_media_profile_item, false))
    }

    override fun onBindViewHolder(holder: SocialMediaProfileHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun updateCardColor(@ColorInt color: Int) {
        cardColor = color
        // The color lives outside the item list, so rows that are already bound would keep the old
        // color until they were rebound.
        notifyDataSetChanged()
    }

    inner class SocialMediaProfileHolder(view : View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.sns_social_media_ico)!!
        val container = view.findViewById<CardView>(R.id.sns_social_media_container)!!

        init {
            ViewUtils.setClickListener(view) {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.invoke(getItem(adapterPosition))
                }
            }
        }

        fun bind(info: SocialMediaInfo) {
            // While cardColor is null the background is left untouched, so a recycled card keeps
            // whatever color it already had.
            cardColor?.let { container.setCardBackgroundColor(it) }
            imageLoader.loadImage(info.coloredImageUrl, icon)
        }
    }
}

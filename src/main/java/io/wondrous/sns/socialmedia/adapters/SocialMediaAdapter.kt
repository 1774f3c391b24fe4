/*
 * Shows SocialMediaInfo items in a RecyclerView, each row with a mono icon loaded through
 * SnsImageLoader, a title and a user name. Each holder registers its click listener once, when it
 * is created. It then looks up the tapped item from its current adapter position, so a recycled
 * holder reports the item it shows now.
 */
package io.wondrous.sns.socialmedia.adapters

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SocialMediaAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (SocialMediaInfo) -> Unit
) : DelegateRecyclerListAdapter<SocialMediaInfo, SocialMediaAdapter.SocialMediaHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialMediaHolder {
        return SocialMediaHolder(parent.inflate(R.layout.sns_social_media_item, false))
    }

    override fun onBindViewHolder(holder: SocialMediaHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class SocialMediaHolder(view : View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.sns_social_media_ico)!!
        val title = view.findViewById<TextView>(R.id.sns_social_media_title)!!
        val userName = view.findViewById<TextView>(R.id.sns_social_media_user_name)!!

        init {
            ViewUtils.setClickListener(view) {
                // adapterPosition is NO_POSITION while the holder is detached or its item has been
                // removed before the next layout, so the guard keeps getItem from being called
                // with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.invoke(getItem(adapterPosition))
                }
            }
        }

        fun bind(info: SocialMediaInfo) {
            imageLoader.loadImage(info.monoImageUrl, icon)
            title.text = info.title
            userName.text = info.userName
        }
    }
}

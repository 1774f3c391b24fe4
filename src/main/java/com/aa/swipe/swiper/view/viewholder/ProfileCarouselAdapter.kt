/*
 * Shows a list of Image items, each in its own full-size AdImageView with top-crop scaling. The
 * views are built in code rather than inflated. ListAdapter compares list updates with
 * CountryDiffCallback. The face-photo flag is passed to every holder, so all images in one adapter
 * use the same URL kind.
 */
package com.aa.swipe.swiper.view.viewholder

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.ads.view.AdImageView
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.Image
import com.elvodex.util.CountryDiffCallback

class ProfileCarouselAdapter(private val context: Context, private val imageLoader: ImageLoader, private val useFacePhotoUrl: Boolean) :
    ListAdapter<Image, ProfileCarouselViewHolder>(CountryDiffCallback()) {

    override fun onBindViewHolder(holder: ProfileCarouselViewHolder, position: Int) {
        holder.bindImage(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileCarouselViewHolder {
        // Each holder gets its own view, sized to fill its parent.
        val imageView = AdImageView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setCustomScaleType(AdImageView.CustomScaleType.TOP_CROP)
        }

        // The holder gets the adapter's constructor context rather than the parent's, and uses it
        // for resource lookups.
        return ProfileCarouselViewHolder(context, imageLoader, imageView, useFacePhotoUrl)
    }
}

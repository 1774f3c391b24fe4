/*
 * Shows a user's images in a RecyclerView, binding each to a view_user_image layout. Each image is
 * loaded through the Picasso-based loader at half of the card's estimated on-screen size.
 * setPhotos replaces the list and rebinds every row. The click listener is read at bind time to
 * decide whether a row gets a click handler, so it should be set before rows bind. An entry with
 * the EXTENDED_PROFILE_ID id gets no image load and is made non-clickable.
 */
package com.aa.swipe.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.Image
import com.elvodex.util.LegacyImageUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.ViewUserImageBinding
import logging.Logger
import app.ui.res.ViewUtils

class UserPhotoAdapter(
    private val context: Context,
    private var photos: List<Image>,
    private val imageLoader: PicassoImageLoader
) :
    RecyclerView.Adapter<UserPhotoAdapter.UserPhotoViewHolder>() {

    private var onItemClick: ((Image) -> Unit)? = null

    companion object {
        /**
         * Divisor applied to the estimated card width and height, so images are requested at half
         * the card's pixel size.
         */
        const val SCALE_FACTOR = 2
    }

    fun setOnItemClick(listener: ((Image) -> Unit)?) {
        onItemClick = listener
    }

    /**
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    fun setPhotos(photos: List<Image>) {
        this.photos = photos
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photos.size

    /**
     * Throws for a position outside the current list, like photos[position] in onBindViewHolder.
     */
    fun getPhoto(position: Int) = photos[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPhotoViewHolder {
        val binding: ViewUserImageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_user_image, parent, false
        )

        return UserPhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserPhotoViewHolder, position: Int) {
        val photo = photos[position]
        val transitionName = context.getString(R.string.user_detail_transition)

        // Tags each container with the transition name plus its position, ending in "Tag" and the
        // index (for example "Tag2" for position 2), so rows can be told apart by tag.
        holder.binding.userContainer
            .tag = "${transitionName}Tag$position"

        holder.binding.userImage.transitionName = transitionName

        // Clears any image left on a recycled holder, so an old photo is not shown while the new
        // one loads and extended-profile rows stay blank.
        holder.binding.userImage.setImageDrawable(null)

        if (photo.id != "EXTENDED_PROFILE_ID") {
            val url = LegacyImageUtil.getFullUrl(photo.url)

            // Calculate a reasonable image size
            val horizontalMargin = ScreenUtils.getDimension(context, R.dimen.user_card_side_margin)
            val outerVerticalMargin =
                ScreenUtils.getDimension(context, R.dimen.user_card_top_margin) +
                        ScreenUtils.getDimension(context, R.dimen.user_card_bottom_margin)

            // Card width is screen width minus both side margins, halved. For example, width 1080
            // with margin 24 gives (1080 − 48) / 2 = 516. Height subtracts the top and bottom
            // margins from screen height, then halves.
            val width = (ScreenUtils.getScreenWidth(context) - 2 * horizontalMargin) / SCALE_FACTOR
            val height = (ScreenUtils.getScreenHeight(context) - outerVerticalMargin) / SCALE_FACTOR

            Logger.log("w: $width h:$height")

            imageLoader.loadImage(
                imageView = holder.binding.userImage,
                trackingCode = "VerticalPagerImage",
                url = url,
                placeholder = -1,
                placeholderDrawable = ColorDrawable(ContextCompat.getColor(context, R.color.vertical_pager_background)),
                cached = false,
                centerCrop = true,
                centerInside = false,
                width = width.toInt(),
                height = height.toInt()
            )

            // The branch is chosen when the row binds. A listener set later only affects rows
            // bound afterwards, though rows already wired call whatever listener is current.
            if (onItemClick != null) {
                ViewUtils.setOnClickListener(holder.binding.userImage) {
                    onItemClick?.invoke(photo)
                }
            } else {
                // Returning false leaves touches unconsumed, so they pass on to the parent views.
                holder.binding.userImage.setOnTouchListener { _: View, _: MotionEvent ->
                    false
                }
            }
        } else {
            // Clears any click handler left from a photo row that this holder showed before being
            // recycled.
            holder.binding.userImage.setOnClickListener(null)
            holder.binding.userImage.isClickable = false
        }
    }

    inner class UserPhotoViewHolder(val binding: ViewUserImageBinding) : RecyclerView.ViewHolder(binding.root)
}

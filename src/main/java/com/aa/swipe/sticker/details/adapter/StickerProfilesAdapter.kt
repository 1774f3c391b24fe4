/*
 * Shows a list of users, each row with the user's first photo thumbnail, name, age and the one
 * sticker image shared by all rows. Rows come from submitProfiles, which replaces the backing list
 * and redraws everything. onCreateViewHolder inflates each row's binding and onBindViewHolder
 * fills it in. Tapping a row sends UserProfileTapped with that user to the view model.
 */
package com.aa.swipe.sticker.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.UserProfileItemBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel
import tracking.PhotoType

class StickerProfilesAdapter(
    private val stickerDetailsViewModel: StickerDetailsViewModel,
    private val imageLoader: ImageLoader,
    private val stickerUrl: String,
    private val userProfiles: ArrayList<User> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Clears and refills the same list instance, so a list handed to the constructor is changed as
     * well; notifyDataSetChanged redraws every row rather than diffing.
     */
    fun submitProfiles(items: List<User>) {
        userProfiles.clear()
        userProfiles.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = userProfiles.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns ProfileViewHolder.
        val viewHolder = holder as ProfileViewHolder
        val binding = viewHolder.binding

        val user = userProfiles[position]

        // The !! throws if Gender.forValue returns null for this user's gender value; the
        // silhouette is shown while loading, or when the user has no photo and the url is null.
        val defaultSilhouette = com.aa.swipe.model.Gender.forValue(user.gender.value)!!.defaultSilhouetteRes

        imageLoader.loadImage(
            imageView = binding.profileImage,
            trackingCode = "GenericImageBindingAdapterImage",
            url = user.photos.firstOrNull()?.thumbnailUrl,
            placeholder = defaultSilhouette,
            photoType = PhotoType.THUMBNAIL,
        )

        // The trailing comma separates the name from the age in its own view, e.g. "Sam," then
        // "29".
        binding.name.text = user.name + ","
        binding.age.text = user.age.toString()

        imageLoader.loadImage(
            imageView = binding.stickerImage,
            trackingCode = "GenericImageBindingAdapterImage",
            url = stickerUrl,
        )

        // The listener is set again on every bind, so a recycled row reports the user now bound to
        // it, not the one it held before.
        holder.itemView.setOnClickListener { view ->
            stickerDetailsViewModel.dispatchAction(StickerDetailsAction.UserProfileTapped(user))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<UserProfileItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.user_profile_item,
                parent,
                false,
            )
        return ProfileViewHolder(binding)
    }

    inner class ProfileViewHolder(
        private val itemStickerProfileBinding: UserProfileItemBinding,
    ) : RecyclerView.ViewHolder(itemStickerProfileBinding.root) {
        val binding: UserProfileItemBinding
            get() = itemStickerProfileBinding
    }
}

/*
 * Shows a list of user profiles in which each row pairs the user's first photo thumbnail, name and
 * age with the same sticker image given at construction. Row taps are sent to the sticker details
 * view model as UserProfileTapped actions. The caller swaps the whole list through
 * replaceUserProfiles. onCreateViewHolder inflates a row binding, and onBindViewHolder fills it
 * from the list entry at that position.
 */
package com.aa.swipe.sticker.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.sticker.bottomsheet.model.StickerDetailsAction
import com.aa.swipe.sticker.details.viewmodel.StickerDetailsViewModel
import com.aa.swipe.R
import util.ViewUtils
import databinding.ItemStickerProfileBinding

/**
 * Adapter for Sticker Profiles in bottom sheet
 */
class StickerProfileSearchAdapter(
    private val stickerDetailsViewModel: StickerDetailsViewModel,
    private val imageLoader: PicassoImageLoader,
    private val stickerUrl: String,
    private val userProfiles: ArrayList<User> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empties and refills the adapter's own list rather than keeping the given one, then redraws
     * every row because no per-item change is computed.
     */
    fun replaceUserProfiles(items: List<User>) {
        userProfiles.clear()
        userProfiles.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return userProfiles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns StickerProfileViewHolder.
        with((holder as StickerProfileViewHolder)) {
            val binding = getItemStickerProfileBinding()
            val userProfile = userProfiles[position]

            // When the user has no photos, the URL is null and the gender-based placeholder
            // resource is what the loader has to show.
            imageLoader.loadImage(
                binding.profileImage,
                "GenericImageBindingAdapterImage",
                imageUrl = userProfile.photos.firstOrNull()?.thumbnailUrl,
                placeHolderRes = userProfile.gender.placeholderRes(),
            )

            // The trailing comma makes the name and age views read together as a name, a comma,
            // then the age.
            binding.name.text = "${userProfile.name},"
            binding.age.text = "${userProfile.age}"

            imageLoader.loadImage(
                binding.stickerImage,
                "GenericImageBindingAdapterImage",
                imageUrl = stickerUrl
            )

            // The listener is set again on every bind, so a recycled row reports the user it
            // currently shows rather than an earlier one.
            ViewUtils.setOnSafeClickListener(holder.itemView) { view ->
                handleProfileTapped(
                    userProfile,
                    view
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemStickerProfileBinding = DataBindingUtil.inflate<ItemStickerProfileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_sticker_profile,
            parent,
            false
        )

        return StickerProfileViewHolder(itemStickerProfileBinding)
    }


    inner class StickerProfileViewHolder(private val itemStickerProfileBinding: ItemStickerProfileBinding) :
        RecyclerView.ViewHolder(itemStickerProfileBinding.root) {

        fun getItemStickerProfileBinding(): ItemStickerProfileBinding {
            return itemStickerProfileBinding
        }
    }

    private fun handleProfileTapped(userProfile: User, view: View) {
        stickerDetailsViewModel.dispatchAction(StickerDetailsAction.UserProfileTapped(userProfile))
    }
}

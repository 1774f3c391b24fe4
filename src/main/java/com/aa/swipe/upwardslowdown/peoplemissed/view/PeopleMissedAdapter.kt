/*
 * Shows the missed users as a RecyclerView grid of cards, each with a thumbnail, a "name, age"
 * line and an optional sticker, and sends a UserProfileTapped action to the view model when a card
 * is tapped. setProfiles replaces the whole list and rebinds every row. After each bind, a posted
 * check reads the laid-out name line: if "name, age" is cut off, the name and age are split onto
 * two lines.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemPymProfileBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleMissedViewModel
import tracking.PhotoType

/**
 * The adapter owns userProfiles and changes it in place, so a list passed in here becomes shared
 * with the adapter.
 */
class PeopleMissedAdapter(
    private val peopleYouMissedViewModel: PeopleMissedViewModel,
    private val imageLoader: ImageLoader,
    private val userProfiles: ArrayList<User> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ProfileViewHolder(private val itemPymProfileBinding: ItemPymProfileBinding) :
        RecyclerView.ViewHolder(itemPymProfileBinding.root) {

        /**
         * Keeps the name-line check queued for the user bound last, so a rebind can cancel it;
         * otherwise a recycled holder could later overwrite the new user's text with an older
         * user's name.
         */
        var pendingNameUpdate: Runnable? = null

        fun getBinding(): ItemPymProfileBinding {
            return itemPymProfileBinding
        }
    }

    /**
     * Click handler for profile items.
     *
     * @param user - User model of selected profile
     * @param view - View that was clicked upon.
     */
    private fun onProfileClicked(user: User, view: View) {
        peopleYouMissedViewModel.dispatchAction(PeopleMissedAction.UserProfileTapped(user))
    }

    /**
     * The profiles are copied rather than kept by reference, so later changes to the caller's list
     * do not reach the grid until this is called again.
     */
    fun setProfiles(newProfiles: List<User>) {
        this.userProfiles.clear()
        this.userProfiles.addAll(newProfiles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = userProfiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates ProfileViewHolder.
        holder as ProfileViewHolder
        val binding = holder.getBinding()
        val user = userProfiles[position]

        // The thumbnail of the first photo is used, and null is passed when the user has no
        // photos.
        imageLoader.loadImage(
            binding.profileImage,
            tag = "GenericImageBindingAdapterImage",
            requestPlaceholder = user.gender.defaultSilhouetteRes,
            imageUrl = user.photos.firstOrNull()?.thumbnailUrl,
            photoType = PhotoType.MAIN,
            photoOrigin = "People You Missed"
        )
        // The combined text is set first so that the next layout pass measures name and age
        // together.
        binding.firstLine.text = "${user.name}, ${user.age}"
        binding.firstLine.removeCallbacks(holder.pendingNameUpdate)
        val nameUpdate = Runnable { updateNameLines(binding, user) }
        holder.pendingNameUpdate = nameUpdate
        // Posting delays the check until after layout, so firstLine.layout reflects the text set
        // above when updateNameLines reads it.
        binding.firstLine.post(nameUpdate)

        // Uses the sticker whose selectedPosition is 1, or null when there is none or userStickers
        // is null.
        imageLoader.loadImage(
            binding.stickerImage,
            tag = "GenericImageBindingAdapterImage",
            imageUrl = user.userStickers?.firstOrNull { it.selectedPosition == 1 }?.stickerUrl
        )
        holder.itemView.setOnClickListener { view ->
            onProfileClicked(user, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPymProfileBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                R.layout.item_pym_profile,
                parent,
                false
            )
        return ProfileViewHolder(binding)
    }

    companion object {
        private fun updateNameLines(binding: ItemPymProfileBinding, user: User) {
            val ellipsisCount = binding.firstLine.layout.getEllipsisCount(0) // ellipsis count for line 0
            if (ellipsisCount > 0) {
                binding.firstLine.text = "${user.name}"
                binding.secondLine.text = "${user.age}"
            } else {
                binding.secondLine.text = ""
            }
        }
    }
}

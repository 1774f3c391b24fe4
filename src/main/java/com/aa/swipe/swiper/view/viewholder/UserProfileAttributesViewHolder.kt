/*
 * Renders the attribute-chip section of a recycler row through ItemUserProfileAttributesBinding.
 * It sets the item, clears old chips, filters by showOnProfile and id 37, and then either builds
 * chips or empties the container. The layout id and search mode are fixed when the holder is built
 * and are only forwarded to the binder.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.ItemUserProfileAttributesBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.swiper.toggle.model.SearchMode
import app.fullscreen.UserProfileAttributesItem

class UserProfileAttributesViewHolder(
    private val itemUserProfileAttributesBinding: ItemUserProfileAttributesBinding,
    private val appConfiguration: AppPreferences,
    private val parent: ViewGroup,
    private val lifecycle: LifecycleOwner,
    private val currentLayoutId: Int,
    private val currentSearchMode: SearchMode?
) :
    RecyclerView.ViewHolder(
        itemUserProfileAttributesBinding.root
    ) {

    fun bind(
        userProfileAttributesItem: UserProfileAttributesItem
    ) {
        itemUserProfileAttributesBinding.userProfileAttributesItem = userProfileAttributesItem
        // Clearing before adding keeps a reused holder from showing the previous profile's chips
        // next to the new ones.
        itemUserProfileAttributesBinding.profileAttributeChips.removeAllViews()
        val allAttributes =
            userProfileAttributesItem
                .userProfileAttributes
                .filter {
                    it.showOnProfile && it.id != 37
                }

        // An attribute counts when its response list is non-empty, even if every name is blank.
        // For example, one attribute with a single blank response gives 1, so the binder runs but
        // adds nothing.
        val validAttributes =
            allAttributes.count { it.responses.isNotEmpty() }

        if (validAttributes > 0) {
            ProfileAttributeChipBinder.addAttributeChips(
                allAttributes = allAttributes,
                appConfiguration = appConfiguration,
                chipGroup = itemUserProfileAttributesBinding.profileAttributeChips,
                parent = parent,
                lifecycle = lifecycle,
                currentLayoutId = currentLayoutId,
                currentSearchMode = currentSearchMode
            )
        } else {
            // Reached when every kept attribute has an empty response list or none are kept, and
            // it removes all of the container's children.
            itemUserProfileAttributesBinding.userProfileAttributesContainer.removeAllViews()
        }
    }
}

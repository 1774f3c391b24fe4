/*
 * Shows a profile's attributes as chips in a recycler row. Bind clears the old chips and keeps
 * attributes marked showOnProfile whose id is not 37. If at least one kept attribute has
 * responses, it hands them to ProfileAttributeChipBinder; otherwise it empties the whole
 * attributes container.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.ItemUserProfileAttributesBindingTwo
import com.app.swipe.main.AppPreferences
import com.aa.swipe.swiper.toggle.model.SearchMode
import app.fullscreen.UserProfileAttributesItem

class UserProfileAttributesTwoViewHolder(
    private val itemUserProfileAttributesBindingTwo: ItemUserProfileAttributesBindingTwo,
    private val appConfiguration: AppPreferences,
    private val parent: ViewGroup,
    private val lifecycle: LifecycleOwner,
    private val currentLayoutId: Int,
    private val currentSearchMode: SearchMode?
) : RecyclerView.ViewHolder(itemUserProfileAttributesBindingTwo.root) {

    fun bind(
        userProfileAttributesItem: UserProfileAttributesItem
    ) {
        itemUserProfileAttributesBindingTwo.userProfileAttributesItem = userProfileAttributesItem
        // Holders are recycled and the binder only appends, so stale chips must be removed first.
        itemUserProfileAttributesBindingTwo.profileAttributeChips.removeAllViews()

        val allAttributes = userProfileAttributesItem.userProfileAttributes.filter {
            it.showOnProfile && it.id != 37
        }

        // This counts attributes with any response, even blank-named ones the binder later skips.
        // An item whose only responses are blank still takes the binder path and ends with no
        // chips and the container left in place.
        val validAttributes = allAttributes.count { it.responses.isNotEmpty() }

        if (validAttributes > 0) {
            ProfileAttributeChipBinder.addAttributeChips(
                allAttributes = allAttributes,
                appConfiguration = appConfiguration,
                chipGroup = itemUserProfileAttributesBindingTwo.profileAttributeChips,
                parent = parent,
                lifecycle = lifecycle,
                currentLayoutId = currentLayoutId,
                currentSearchMode = currentSearchMode
            )
        } else {
            // This empties the container itself, not only the chip group, for items where no kept
            // attribute has a response.
            itemUserProfileAttributesBindingTwo.userProfileAttributesContainer.removeAllViews()
        }
    }
}

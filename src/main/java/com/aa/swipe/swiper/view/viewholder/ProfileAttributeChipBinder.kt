/*
 * Inflates one data-bound chip view for each named response of each profile attribute into a
 * ChipGroup. Each chip gets its own new UserViewModel, which receives the attribute, the response,
 * two backgrounds and two colors. The backgrounds are picked from the layout id and search mode
 * passed in.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.databinding.UserViewModelBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.user.viewmodel.UserViewModel
import com.google.android.material.chip.ChipGroup
import app.swipe.updates.LayoutTypes

object ProfileAttributeChipBinder {

    fun addAttributeChips(
        allAttributes: List<ProfileAttributeView>,
        appConfiguration: AppPreferences,
        chipGroup: ChipGroup,
        parent: ViewGroup,
        lifecycle: LifecycleOwner,
        currentLayoutId: Int,
        currentSearchMode: SearchMode?
    ) {
        // Chips are appended in attribute order and the group is never cleared here, so callers
        // must empty it first or a rebind will duplicate chips.
        allAttributes.forEach { attribute ->

            val responses =
                attribute.responses.filter { !it.name.isNullOrBlank() }

            responses.forEach { response ->

                val viewModelBinding = DataBindingUtil.inflate<UserViewModelBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.user_view_model,
                    chipGroup,
                    false
                ).apply {
                    // Setting a lifecycle owner lets LiveData used in the chip layout update the
                    // view.
                    lifecycleOwner = lifecycle
                    viewModel = UserViewModel()
                }

                chipGroup.addView(viewModelBinding.root)

                viewModelBinding.viewModel?.let { currentUserViewModel ->
                    // Chip backgrounds depend on the current layout version and search mode
                    val roundedTextBackgroundResId =
                        if (currentLayoutId == LayoutTypes.LayoutVersionOne.layoutId) {
                            2131232061
                        } else if (currentSearchMode == SearchMode.Social &&
                            currentLayoutId == LayoutTypes.LayoutVersionTwo.layoutId
                        ) {
                            2131232063
                        } else {
                            2131232062
                        }

                    // The secondary background has only two cases: layout version one, or any
                    // other layout id.
                    val secondaryBackgroundResId =
                        if (currentLayoutId == LayoutTypes.LayoutVersionOne.layoutId) 2131232059 else 2131232060

                    // Both color arguments are white.
                    currentUserViewModel.setAttributeChip(
                        attribute,
                        response,
                        ContextCompat.getDrawable(parent.context, roundedTextBackgroundResId),
                        ContextCompat.getDrawable(parent.context, secondaryBackgroundResId),
                        ContextCompat.getColor(parent.context, R.color.white),
                        ContextCompat.getColor(parent.context, R.color.white)
                    )
                }
            }
        }
    }
}

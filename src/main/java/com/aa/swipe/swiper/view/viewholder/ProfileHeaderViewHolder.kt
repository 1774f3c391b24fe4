/*
 * Binds the profile header: the name, an attribute summary line, a note message and an optional
 * reaction chip. The chip's icon url is looked up from the reaction drawer's current state at bind
 * time. If that state has not loaded yet, the chip is drawn with an empty icon url.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.ProfileHeaderItem
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionChip
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionItemLayout
import com.aa.swipe.databinding.ItemProfileHeaderBinding
import com.aa.swipe.model.User
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class ProfileHeaderViewHolder(
    private val itemProfileHeaderBinding: ItemProfileHeaderBinding
) : RecyclerView.ViewHolder(itemProfileHeaderBinding.root) {
    fun bind(profileHeaderItem: ProfileHeaderItem, user: User, reactionDrawerViewModel: ReactionDrawerViewModel, viewModel: SwiperViewModel) {
        itemProfileHeaderBinding.viewModel = viewModel
        // Reads a snapshot of the state; this holder does not watch it, so reactions that load
        // later do not update an already bound header.
        val state = reactionDrawerViewModel.state.value
        val reactionIconUrl =
            if (state is ReactionDrawerState.ReactionsLoaded) {
                // The first reaction whose type id matches the latest received like reaction
                // supplies the icon; if none matches, the url is null.
                state.reactions?.firstOrNull {
                    it.reactionTypeId == profileHeaderItem.latestReceivedUserLikeReactionTypeId
                }?.imageUrl
            } else {
                null
            }

        // A null url is passed on as an empty string.
        bindUserAndItem(profileHeaderItem, reactionIconUrl ?: "", user)
    }

    private fun bindUserAndItem(profileHeaderItem: ProfileHeaderItem, reactionIconUrl: String, user: User) {
        itemProfileHeaderBinding.profileHeaderItem = profileHeaderItem
        itemProfileHeaderBinding.user = user

        val summaryView = itemProfileHeaderBinding.profileHeaderItems
        val summary = profileHeaderItem.buildAttributesSummary()
        // A blank summary hides the view with GONE, so it takes up no space.
        if (summary.isNotBlank()) {
            summaryView.text = summary
            summaryView.visibility = View.VISIBLE
        } else {
            summaryView.visibility = View.GONE
        }

        // A user with no name is shown with an empty name. The source origin override comes from
        // the view model set in bind, which must therefore be assigned before this runs.
        itemProfileHeaderBinding.message.bindMessage(
            user.name.orEmpty(),
            profileHeaderItem.noteMessage,
            itemProfileHeaderBinding.viewModel?.sourceOriginOverride
        )

        val reactionId = profileHeaderItem.latestReceivedUserLikeReactionTypeId
        // An id of 0 means there is no reaction, and the chip content is cleared.
        if (reactionId != 0) {
            // The chip reuses the icon url found in bind, so a non-zero id with no match still
            // shows the text with an empty icon url.
            itemProfileHeaderBinding.reaction.setContent {
                ReactionChip(
                    text = profileHeaderItem.connectionSummaryText.orEmpty(),
                    style = ReactionItemLayout.Standalone,
                    iconUrl = reactionIconUrl
                )
            }
        } else {
            itemProfileHeaderBinding.reaction.setContent {}
        }
    }
}

/*
 * Binds one full-screen profile photo item into a data-binding layout with the drameren pill, note
 * message, photo and latest received reaction chip. bindItem stores the swiper view model on the
 * binding first, then bindUserAndItem sets the user, item and reaction view model and fills each
 * part. bindDramerenBadges and the message binding both read the view model back from the binding,
 * so they use whatever was last stored there. The reaction chip's icon comes from a single read of
 * the reaction drawer state at bind time, not from a collected flow.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionItemLayout
import com.aa.swipe.conversation.view.reactionitem.compose.ReactionChip
import com.aa.swipe.databinding.ItemUserFullScreenPhotoBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.design.components.chip.ChipShapes
import com.aa.swipe.v3.design.components.chip.selectorWithSpacing
import app.design.tokens.DesignTokens
import app.fullscreen.FullScreenPhotoItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging4.Logger
import tracking.PhotoType

/**
 * Shows one full-screen profile photo with the drameren pill, note message and latest received
 * reaction chip.
 */
class FullScreenPhotoViewHolder(private val itemUserFullScreenPhotoBinding: ItemUserFullScreenPhotoBinding, private val imageLoader: ImageLoader) : RecyclerView.ViewHolder(itemUserFullScreenPhotoBinding.root) {
    fun bindItem(fullScreenPhotoItem: FullScreenPhotoItem, user: User, viewModel: SwiperViewModel, reactionDrawerViewModel: ReactionDrawerViewModel) {
        // Must come before bindUserAndItem, which reads this view model for the drameren pill and
        // the message source override.
        itemUserFullScreenPhotoBinding.viewModel = viewModel
        bindUserAndItem(fullScreenPhotoItem, user, reactionDrawerViewModel)
    }

    /**
     * Called from bindUserAndItem with the view model held on the binding, which is null if
     * bindItem never stored one.
     */
    fun bindDramerenBadges(fullScreenPhotoItem: FullScreenPhotoItem, viewModel: SwiperViewModel?) {
        val composeView = itemUserFullScreenPhotoBinding.dramerenPillContainer
        // When drameren mode is off, the container is hidden and its content is left unset.
        if (!fullScreenPhotoItem.dramerenModeEnabled) {
            composeView.visibility = View.GONE
            return
        }
        composeView.visibility = View.VISIBLE
        // setContent replaces any earlier composition, so rebinding a recycled holder swaps the
        // pill content instead of adding to it.
        composeView.setContent {
            // Without a view model the pill shows as not selected
            val isDramerenModeSelected by (viewModel?.isDramerenModeSelected ?: MutableStateFlow(false)).collectAsStateWithLifecycle()
            SwipeTheme {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The chip's own selected flag is fixed at false and its click does nothing.
                    // The selection flow only switches the text and icon color between white when
                    // unselected and the senary on-dark color when selected.
                    ChipShapes.selectorWithSpacing(
                        text = "Drameren Mode",
                        isSelected = false,
                        onSelectionButtonClick = { },
                        showNewLabel = false,
                        leftIcon = {
                            Image(painter = painterResource(R.drawable.ic_drameren_sword), contentDescription = null)
                        },
                        backgroundColor = Color.White,
                        buttonColor = DesignTokens.Color.dramerenGradientDark,
                        strokeColor = Color.Transparent,
                        strokeWidth = 5.dp,
                        textColor = if (isDramerenModeSelected) {
                            DesignTokens.Color.OnDarkBackground.senary.color
                        } else {
                            Color.White
                        },
                        iconColor = if (isDramerenModeSelected) {
                            DesignTokens.Color.OnDarkBackground.senary.color
                        } else {
                            Color.White
                        },
                    )
                }
            }
        }
    }

    fun bindUserAndItem(fullScreenPhotoItem: FullScreenPhotoItem, user: User, reactionDrawerViewModel: ReactionDrawerViewModel) {
        itemUserFullScreenPhotoBinding.user = user
        itemUserFullScreenPhotoBinding.item = fullScreenPhotoItem
        itemUserFullScreenPhotoBinding.reactionDrawerViewModel = reactionDrawerViewModel
        // Reads the view model from the binding rather than taking it as a parameter. If this
        // method is called without bindItem, the pill and the message override use whatever view
        // model was stored before, or none.
        bindDramerenBadges(fullScreenPhotoItem, itemUserFullScreenPhotoBinding.viewModel)

        // A null user name is passed as an empty string. The source override is null when the
        // binding has no view model.
        itemUserFullScreenPhotoBinding.gemMessageContainer.message.bindMessage(user.name ?: "", fullScreenPhotoItem.noteMessage, itemUserFullScreenPhotoBinding.viewModel?.sourceOriginOverride)
        val sourceName = fullScreenPhotoItem.photoUrl

        // Logs the photo URL, or an empty string when the item has none.
        Logger.logInfo("FullScreenPhotoLoad", sourceName ?: "")
        imageLoader.loadImage(
            imageView = itemUserFullScreenPhotoBinding.fullScreenPhoto,
            trackingCode = "GenericImageBindingAdapterImage",
            url = fullScreenPhotoItem.photoUrl,
            placeholder = getPhotoPlaceholderRes(fullScreenPhotoItem.gender),
            centerCrop = true,
            contentDescription = "Profile Photo",
            photoType = PhotoType.MAIN,
        )
        // A reaction type id of 0 means there is no received reaction, so the chip content is
        // cleared.
        if (fullScreenPhotoItem.latestReceivedUserLikeReactionTypeId != 0) {
            // The state is read once. If reactions are not loaded yet, or none has a matching id,
            // the icon URL is empty. For example, a latest id of 3 with a loaded list containing
            // id 3 gives that entry's imageUrl.
            val emojiUrl = (reactionDrawerViewModel.state.value as? ReactionDrawerState.ReactionsLoaded)
                ?.reactions
                ?.find { it.reactionTypeId == fullScreenPhotoItem.latestReceivedUserLikeReactionTypeId }
                ?.imageUrl
                ?: ""
            itemUserFullScreenPhotoBinding.reaction.setContent {
                ReactionChip(
                    text = fullScreenPhotoItem.connectionSummaryText ?: "",
                    style = ReactionItemLayout.Standalone,
                    iconUrl = emojiUrl,
                )
            }
        } else {
            // Empty content clears a chip that a recycled holder may still show from an earlier
            // item.
            itemUserFullScreenPhotoBinding.reaction.setContent {}
        }
    }

    /**
     * Only FEMALE gets the female placeholder. Null and every other gender get the male one.
     */
    fun getPhotoPlaceholderRes(genderForPhoto: Gender?): Int = if (genderForPhoto == Gender.FEMALE) R.drawable.bg_female_placeholder else R.drawable.bg_male_placeholder
}

/*
 * Binds one Connection into a data-bound list row and marks the row when the user received a
 * reaction. It reads the shared reactions flow's current value when the row is bound, not as a
 * subscription. It then builds a ConnectionCardViewModel from the connection, and a
 * ConnectionCardModel from that view model's photo, gender, read and match values. Both go onto
 * the binding, and a matching reaction bitmap is shown in the avatar's badge.
 */
package com.aa.swipe.connections

import android.view.View
import app.reaction.Reaction
import app.spotlight.SpotlightBadgeManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.connections.viewmodel.ConnectionCardModel
import com.aa.swipe.connections.viewmodel.ConnectionCardViewModel
import com.aa.swipe.databinding.NewConnectionItemBinding
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import kotlinx.coroutines.flow.StateFlow

class ConnectionItemViewHolder(
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val reactions: StateFlow<List<Reaction>>,
    private val appConfiguration: AppPreferences,
    binding: NewConnectionItemBinding
) :
    BaseViewHolder<Connection, NewConnectionItemBinding>(binding) {

    override fun bindEntity(newEntity: Connection?, newSelected: Boolean) {
        // A null entity binds nothing, so the row keeps whatever it showed before.
        newEntity?.let {
            // A bitmap is found only when some reaction's reactionTypeId equals the connection's
            // receivedReactionTypeId; with no match it is null.
            val reactionBitmap = reactions.value.find { it.reactionTypeId == newEntity.receivedReactionTypeId }?.bitmap

            val connectionCardViewModel = ConnectionCardViewModel(binding.root.context, appConfiguration, newEntity)
            val viewModel = ConnectionCardModel(
                notesSpotlightConfigRepository,
                connectionCardViewModel.primaryPhotoThumbnailUri,
                connectionCardViewModel.primaryPhotoUriType,
                connectionCardViewModel.gender,
                connectionCardViewModel.isRead,
                connectionCardViewModel.match,
                reactionBitmap != null
            )
            binding.setViewModel(connectionCardViewModel)
            binding.setAvatarViewModel(viewModel)
            // Visibility is changed only when a bitmap exists; this method never sets the badge to
            // another state.
            if (reactionBitmap != null) {
                val badgeView = binding.avatar.reactionBadge
                badgeView.visibility = View.VISIBLE
                badgeView.setImageBitmap(reactionBitmap)
            }
        }
    }
}

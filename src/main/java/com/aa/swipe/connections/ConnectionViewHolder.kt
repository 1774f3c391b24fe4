/*
 * Row holders for the conversations list, each binding one subtype of ConversationAdapterItem
 * behind the common abstract bind. Each bind returns early when the item is not its own subtype,
 * so the adapter must pair every holder with matching items. Conversation rows look up the
 * received reaction's bitmap, build card and avatar models, and show the badge when a bitmap
 * exists. The likes-you header blurs the liker's photo and picks its header text by whether a
 * reaction was received. Match-text rows always use a NOTE-style avatar and choose their message,
 * colour and weight from the match text's length.
 */
package com.aa.swipe.connections

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.reaction.Reaction
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.connections.viewmodel.ConnectionCardModel
import com.aa.swipe.connections.viewmodel.ConnectionCardViewModel
import com.aa.swipe.databinding.ConnectionHeaderBinding
import com.aa.swipe.databinding.ConversationItemBinding
import com.aa.swipe.databinding.ReactionsBinding
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender
import com.elvodex.util.setBoldIfTrue
import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.StateFlow

/**
 * Lets a single adapter hold different row layouts while calling one bind method on each holder.
 */
abstract class ConnectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind (item: ConversationAdapterItem)

    class ConversationViewHolder(
        private val binding: ReactionsBinding,
        private val mConversationsInteractor: ConnectionsInteractor,
        private val notesSpotlightConfigRepository: SpotlightBadgeManager,
        private val appConfiguration: AppPreferences,
        private val reactions: StateFlow<List<Reaction>>
    ) :

        ConnectionViewHolder(binding.root) {

        private var contentView: ConstraintLayout = binding.conversationContent

        override fun bind(item: ConversationAdapterItem) {
            if (item !is ConversationAdapterItem.Conversation) return
            val connection = item.connection
            // Reads the flow's current list at bind time; a null bitmap means no reaction matched
            // the connection's receivedReactionTypeId.
            val reactionBitmap = reactions.value.find { it.reactionTypeId == connection.receivedReactionTypeId }?.bitmap

            val connectionCardViewModel = ConnectionCardViewModel(binding.root.context, appConfiguration, connection)
            // A var because the feature-flag check below may replace NOTE with DEFAULT before the
            // avatar model is built.
            var match = connectionCardViewModel.match

            // Notes are shown with the default match style while the feature is off
            if (!FeatureFlags.NotesEnabled.isEnabled() && match == Match.NOTE) {
                match = Match.DEFAULT
            }

            val viewModel = ConnectionCardModel(
                notesSpotlightConfigRepository,
                connectionCardViewModel.primaryPhotoThumbnailUri,
                connectionCardViewModel.primaryPhotoUriType,
                connectionCardViewModel.gender,
                connectionCardViewModel.isRead,
                match,
                reactionBitmap != null
            )
            binding.viewModel = connectionCardViewModel
            binding.avatarViewModel = viewModel
            binding.interactor = mConversationsInteractor
            // Applies the new bindings at once, so the row shows this item's values before the
            // badge is set and the view is laid out.
            binding.executePendingBindings()
            // The badge is only made visible and filled here; nothing in this method hides it.
            if (reactionBitmap != null) {
                val badgeView = binding.avatar.reactionBadge
                badgeView.visibility = View.VISIBLE
                badgeView.setImageBitmap(reactionBitmap)
            }
        }
    }

    class LikesYouViewHolder(
        private val binding: ConnectionHeaderBinding,
        private val mConversationsInteractor: ConnectionsInteractor
    ) :
        ConnectionViewHolder(binding.root) {

            override fun bind(item: ConversationAdapterItem) {
                if (item !is ConversationAdapterItem.LikesYou) return
                // The header always blurs the photo and shows no gender, whoever the liker is.
                binding.blur = true
                binding.name = item.connection.handle
                binding.gender = Gender.UNDEFINED
                binding.thumbnail = item.connection.primaryPhotoUri
                binding.interactor = mConversationsInteractor
                // Null and 0 both count as no reaction: for example, 0 selects the likes-you
                // header, and any other non-null id selects the people-want-to-connect header.
                val showReaction = item.connection.receivedReactionTypeId.let { it != null && it != 0 }
                binding.likesYou.text = binding.root.context.getString(
                    if (showReaction) R.string.people_want_to_connect_header else R.string.connections_likes_you_header
                )
                binding.message.text = binding.root.context.getString(R.string.connections_likes_you_description)
            }
    }

    class MatchTextViewHolder(
        private val binding: ConversationItemBinding,
        private val mConversationsInteractor: ConnectionsInteractor,
        private val appConfiguration: AppPreferences,
        private val notesSpotlightConfigRepository: SpotlightBadgeManager
    ) :
        ConnectionViewHolder(binding.root) {
            override fun bind(item: ConversationAdapterItem) {
                // The safe cast yields null for any other subtype, and the elvis returns, so
                // nothing is bound.
                val connection = (item as? ConversationAdapterItem.MatchItem)?.connection ?: return
                // The avatar gets the full photo URI with no URI type, read set to false and
                // Match.NOTE. The reaction flag is left to the constructor's default.
                val model = ConnectionCardModel(
                    notesSpotlightConfigRepository,
                    connection.primaryPhotoUri,
                    null,
                    Gender.UNDEFINED,
                    false,
                    Match.NOTE
                )
                binding.avatarViewModel = model
                binding.blur = true
                binding.gender = Gender.UNDEFINED
                binding.name = connection.handle
                binding.thumbnail = connection.primaryPhotoThumbnailUri
                // Besides returning the text, this call sets the message view's weight and colour.
                val text = resolveMessageText(binding.root.context, connection)
                binding.message.text = text
                binding.avatarViewModel = model
                binding.interactor = mConversationsInteractor
                binding.executePendingBindings()
            }

            // Long match texts are shown in bold; otherwise a generic new-match message is used
            fun resolveMessageText(context: Context, user: Connection): String {
                // A 31-character match text is shown as is, in bold with the pink colour. A
                // 30-character or null one shows the generic new-match string in regular dark
                // gray-blue.
                return if ((user.matchText?.length ?: 0) > 30) {
                    binding.message.setBoldIfTrue(true)
                    binding.message.setTextColor(ContextCompat.getColor(context, R.color.pink_m))
                    // The length check above already rules out null here; the fallback only
                    // satisfies the nullable type.
                    user.matchText ?: ""
                } else {
                    binding.message.setBoldIfTrue(false)
                    binding.message.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_blue))
                    String.format(context.getString(R.string.connections_new_match))
                }
            }
        }

}

/*
 * Shows the "who liked you" list as one header row followed by one card per connection, built on a
 * diffing base adapter. Once bound, the header holder is kept in headerViewHolder so that the
 * likesInCategory and isFirstUpSectionVisible setters, and the refresh after an entitlement
 * change, can rebind its text in place. updateConnections is the main entry point. It caps the
 * list for members without the entitlement. When the entitlement flips, it sets the shared
 * refreshAll flag so the diff callback reports every card as new and each card rebinds with the
 * new blur state. A card combines photo, name, green flag, super like, note and reaction data, and
 * a shown reaction hides the green flag.
 */
package com.aa.swipe.swly

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.aa.swipe.R
import com.aa.swipe.databinding.UserInfoBinding
import com.aa.swipe.image.ImageLoader
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.model.Gender
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.elvodex.util.FeatureFlagHelper
import com.aa.swipe.util.removeAtOrNull
import com.aa.swipe.widget.recyclerview.BaseItemAdapter
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import app.notes.NoteManager
import app.reaction.Reaction
import androidx.appcompat.content.res.AppCompatResources
import tracking.PhotoType
import app.member.connection.SwlyViewHolder
import app.member.connection.UserCardViewHolder

/**
 * The isInterestReceivedEntitled argument is only a starting value; updateConnections replaces it.
 * HEADER_COUNT of 1 reserves one header row ahead of the connections.
 */
class SeeWhoLikedYouAdapter(
    isInterestReceivedEntitled: Boolean,
    private val itemClickListener: SwlyItemListener,
    private val imageLoader: ImageLoader,
    private val appConfiguration: AppPreferences,
    private val notesHelper: NoteManager,
    private val swlyFiltersViewModel: SwlyFiltersViewModel,
    private val featureFlagHelper: FeatureFlagHelper,
    private val memberManager: MemberBalanceManager,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) :
    BaseItemAdapter<Connection>(HEADER_COUNT, ConnectionDiffCallback()) {

    /**
     * Cards look up their reaction in this list by reactionTypeId when they bind; assigning a new
     * list does not rebind cards already on screen.
     */
    var reactions: ImmutableList<Reaction> = persistentListOf()
    /**
     * Starts at -1 until the first update. Only a real change rebinds the header, and only when a
     * header holder is bound; otherwise the next bindHeader picks the value up.
     */
    var likesInCategory: Int = -1
        set(value) {
            if (value != field) {
                field = value
                headerViewHolder?.bindCountText(
                    value,
                    isFirstUpSectionVisible,
                    isAllCategorySelected,
                    featureFlagHelper.isEnabled,
                    memberManager.isMemberEligible()
                )
            }
        }
    /**
     * Changed only by updateConnections, which compares the old and new values to decide on a full
     * refresh.
     */
    var isInterestReceivedEntitled = isInterestReceivedEntitled
        private set

    /**
     * Same rule as likesInCategory: an equal value does nothing, and a change rebinds the count
     * text of a bound header.
     */
    var isFirstUpSectionVisible: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                headerViewHolder?.bindCountText(
                    likesInCategory,
                    value,
                    isAllCategorySelected,
                    featureFlagHelper.isEnabled,
                    memberManager.isMemberEligible()
                )
            }
        }
    /**
     * Set by bindHeader and cleared on detach, so later setter calls skip a holder from a detached
     * list.
     */
    private var headerViewHolder: SwlyViewHolder? = null
    /**
     * Compose content for the first-up card list. It is empty until setFirstUpSection supplies one
     * and is reapplied on each header bind.
     */
    private var firstUpBinder: (ComposeView) -> Unit = {}

    /**
     * union keeps the existing items first, then appends only those entries of list not equal to
     * one already present, in order; items [A, B] plus [B, C] gives [A, B, C].
     */
    fun addConnections(list: List<Connection>) {
        submitItems(items.union(list).toList())
    }

    /**
     * Dispatches by holder type; a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SwlyViewHolder) {
            bindHeader(holder)
            return
        }
        if (holder is UserCardViewHolder) {
            bindConnection(holder, position)
        }
    }

    /**
     * Rebinds everything from the adapter's current state, then remembers the holder so later
     * state changes reach it directly.
     */
    fun bindHeader(holder: SwlyViewHolder) {
        holder.bindCountText(
            likesInCategory,
            isFirstUpSectionVisible,
            isAllCategorySelected,
            featureFlagHelper.isEnabled,
            memberManager.isMemberEligible()
        )
        holder.bindUpgradeText(
            isInterestReceivedEntitled,
            featureFlagHelper.isEnabled
        )
        headerViewHolder = holder
        holder.setSwlyCardListVisible(isFirstUpSectionVisible)
        holder.bindSwlyCardList(firstUpBinder)
    }

    fun bindConnection(holder: UserCardViewHolder, position: Int) {
        // A null item leaves the holder as it was.
        val connection = getItem(position) ?: return

        // Gender is fixed to UNDEFINED, so every card falls back to the same silhouette when its
        // photo fails to load.
        val gender = Gender.UNDEFINED
        val drawable = gender.defaultSilhouetteRes

        imageLoader.loadImage(
            holder.userImage,
            trackingCode = "SeeWhoLikedYouUserImage",
            url = connection.primaryPhotoUri,
            errorResId = drawable,
            contentDescription = "SWLY User Photo",
            photoType = PhotoType.FACE_PHOTO
        )
        // The listener captures this bind's connection; a null userId is passed as an empty
        // string.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClicked(
                connection.userId.orEmpty(),
                connection.primaryPhotoUri,
                connection,
                holder.itemView
            )
        }
        val hasNoteFromMe = notesHelper.hasConnectionNoteReceived(connection)
        val name = "${connection.handle},"
        // The trailing comma is part of the displayed name, and the name is blurred whenever the
        // member lacks the entitlement.
        holder.binding.obfuscatedName.setObfuscatedText(name)
        holder.binding.obfuscatedName.setObfuscated(!isInterestReceivedEntitled)
        holder.age.text = connection.age?.toString().orEmpty()
        // A null isSelfieVerified hides the badge, the same as false.
        holder.verifiedBadge.visibility =
            when (connection.isSelfieVerified == true) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        // The intent icon shows only with more than one category, a Dating intent and drameren
        // off.
        val showIntent =
            appConfiguration.supportedSearchModes.value.size > 1 &&
                connection.interactionIntent == InteractionIntent.Dating &&
                !dramerenFeatureProvider.isAnyDramerenEnabled()
        holder.intent.visibility =
            if (showIntent) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Only the first green flag is used. With none, the icon and text keep whatever a recycled
        // holder showed before, but the section is hidden.
        val greenFlag = connection.reveal?.greenFlags?.firstOrNull()
        if (greenFlag != null) {
            val resId = getGreenFlagIconRes(greenFlag)
            if (resId != null) {
                holder.binding.greenFlagIcon.setImageResource(resId)
            }
            // A flag type with no mapped icon shows its text without an icon.
            holder.binding.greenFlagIcon.isVisible = resId != null
            holder.binding.greenFlagText.text = greenFlag.displayText
        }
        // Provisional; this visibility is reassigned below once the reaction is known.
        holder.binding.userInfoHeaderGreenFlagsSection.isVisible = greenFlag != null
        // Needs more than one search mode and a received like-plus, and is further gated on the
        // entitlement when the visibility is set.
        val showSuperLikeIcon =
            appConfiguration.supportedSearchModes.value.size > 1 && connection.isLikePlusReceived == true
        // The config value only picks which drawable is used, not whether it shows.
        val superLikeIcon = if (appConfiguration.superLikeIconEnabled.value) {
            R.drawable.super_like_toggle
        } else {
            R.drawable.cd_banner_superlike
        }
        holder.binding.superLikedReceived.setImageResource(superLikeIcon)
        holder.binding.superLikedReceived.isVisible =
            isInterestReceivedEntitled && showSuperLikeIcon

        bindIntentIcons(holder, connection.interactionIntent)

        // The note text is wrapped in literal double quotes and is set even when the message stays
        // hidden.
        val noteComment = "\"${notesHelper.getConnectionMatchText(connection)}\""
        // With a note, the default gradient is removed and the spotlight gradient, icon and
        // message show instead; without one, the reverse.
        val background = if (hasNoteFromMe) {
            null
        } else {
            AppCompatResources.getDrawable(
                holder.itemView.context,
                R.drawable.member_image_default_gradient
            )
        }
        holder.binding.userInfoHeader.background = background
        holder.binding.spotlightGradient.isVisible = hasNoteFromMe
        holder.binding.spotlightNote.isVisible = hasNoteFromMe
        holder.binding.spotlightNote.setImageResource(R.drawable.spotlight)
        holder.binding.spotlightMessage.text = noteComment
        holder.binding.spotlightMessage.isVisible = hasNoteFromMe

        // Takes the first reaction whose type id equals the received one; no match gives null.
        val reactionType = reactions.firstOrNull { it.reactionTypeId == connection.receivedReactionTypeId }
        holder.binding.userInfoReactionSection.isVisible =
            reactionType != null && connection.receivedLikeContext != null
        // A received reaction takes the place of the green flag
        holder.binding.userInfoHeaderGreenFlagsSection.isVisible =
            greenFlag != null && reactionType == null
        val reactionContext = connection.receivedLikeContext
        // When either value is missing, the text and icon are not rebound; only the hidden section
        // keeps stale values out of view.
        if (reactionType != null && reactionContext != null) {
            // Prompt, Photo and Bio/DordaRia each get their own string, while None and
            // FutureVision set null text.
            val text =
                when (reactionContext.mediaType) {
                    MediaType.Prompt ->
                        holder.itemView.context.getString(R.string.react_over_question)
                    MediaType.Photo ->
                        holder.itemView.context.getString(R.string.react_over_photo)
                    MediaType.Bio,
                    MediaType.DordaRia ->
                        holder.itemView.context.getString(R.string.react_over_bio)
                    MediaType.None,
                    MediaType.FutureVision -> null
                }
            holder.binding.reactionText.setText(text)
            imageLoader.loadImage(
                holder.binding.reactionIcon,
                trackingCode = "",
                url = reactionType.imageUrl,
            )
        }
    }

    /**
     * Returns null for a null flag or a null displayType (through the elvis return), for types not
     * listed, and for profile-attribute answers other than Education and Intent.
     */
    @DrawableRes
    fun getGreenFlagIconRes(greenFlag: GreenFlag?): Int? {
        return when (greenFlag?.displayType ?: return null) {
            GreenFlagDisplayType.JobTitle -> R.drawable.briefcase_business_16_24
            GreenFlagDisplayType.OnlineNow,
            GreenFlagDisplayType.OnlineRecently -> R.drawable.status_active_8_24
            GreenFlagDisplayType.Distance -> R.drawable.location_pin_16
            GreenFlagDisplayType.ProfileAttributeAnswer ->
                when (greenFlag.attributeType) {
                    ProfileAttributeId.Education -> R.drawable.ic_drawer_education
                    ProfileAttributeId.Intent -> R.drawable.ic_drawer_intent
                    else -> null
                }
            else -> null
        }
    }

    /**
     * Only Social gets the Social overlay; Dating, null and any other intent use the Dating
     * resources.
     */
    fun bindIntentIcons(holder: UserCardViewHolder, interactionIntent: InteractionIntent?) {
        if (interactionIntent == InteractionIntent.Social) {
            holder.binding.ivYes.setImageResource(
                SearchMode.Social.likeOnSwipeOverlayBackgroundRes
            )
            holder.binding.ivYesIcon.setImageResource(
                SearchMode.Social.likeOnSwipeOverlayIconRes
            )
        } else {
            holder.binding.ivYes.setImageResource(
                SearchMode.Dating.likeOnSwipeOverlayBackgroundRes
            )
            holder.binding.ivYesIcon.setImageResource(
                SearchMode.Dating.likeOnSwipeOverlayIconRes
            )
        }
    }

    /**
     * True when no category is picked or when the picked id is the all-category id 0.
     */
    val isAllCategorySelected: Boolean
        get() = swlyFiltersViewModel.selectedCategoryId == null ||
            swlyFiltersViewModel.selectedCategoryId == IS_ALL_FILTER_CATEGORY

    fun updateConnections(
        list: List<Connection>,
        likesInCategory: Int,
        isInterestReceivedEntitled: Boolean
    ) {
        // Goes through the setter, so a changed count rebinds a bound header immediately.
        this.likesInCategory = likesInCategory
        // This is written to the companion flag before submitting, so the diff for this submission
        // sees it and treats every card as new. For example, entitlement changing from false to
        // true sets refreshAll to true.
        refreshAll = isInterestReceivedEntitled != this.isInterestReceivedEntitled
        val refreshCallback = when {
            // Built only when the entitlement changed, otherwise null is passed. When run, it
            // clears the flag and rebinds the header's count and upgrade text with the new
            // entitlement.
            refreshAll -> Runnable {
                refreshAll = false
                with(headerViewHolder) {
                    this?.bindCountText(
                        likesInCategory,
                        isFirstUpSectionVisible,
                        isAllCategorySelected,
                        featureFlagHelper.isEnabled,
                        memberManager.isMemberEligible()
                    )
                    this?.bindUpgradeText(
                        isInterestReceivedEntitled,
                        featureFlagHelper.isEnabled
                    )
                }
            }
            else -> null
        }
        // Updated before submitItems, so cards rebound by the diff read the new value for name
        // blur and super-like visibility.
        this.isInterestReceivedEntitled = isInterestReceivedEntitled

        // Without the entitlement, at most 12 connections are submitted: 30 become the first 12,
        // and 5 stay 5.
        if (isInterestReceivedEntitled) submitItems(list, refreshCallback)
        else submitItems(
            list.subList(0, list.count().coerceAtMost(MAX_USERS_FOR_NON_ELITE)),
            refreshCallback,
        )
    }

    fun setFirstUpSection(
        showFirstUpSection: Boolean?,
        visibleMatches: List<Connection>,
        showEmptyState: Boolean,
        viewBinder: (ComposeView) -> Unit
    ) {
        // Shows only when the flag argument is true and the feature flag is on, and then only when
        // the empty state is shown or there are visible matches. For example, showEmptyState false
        // with no matches hides it.
        val shouldShow =
            showFirstUpSection == true &&
                (!showEmptyState && visibleMatches.isNotEmpty() || showEmptyState) &&
                FeatureFlags.SWLYFirstUpSectionsEnabled.isEnabled()
        // The binder is stored before the visibility change and refreshItem(0), so the header
        // rebind uses the new content.
        firstUpBinder = viewBinder
        isFirstUpSectionVisible = shouldShow
        // Position 0 is the header row.
        refreshItem(0)
    }

    fun removeItemAt(position: Int) {
        getItem(position)?.run { refreshItem(position) }
    }

    /**
     * Works on a copy of items, submits only when something was removed, and returns the removed
     * connection or null.
     */
    fun removeConnectionAt(position: Int): Connection? {
        val updatedList = items.toMutableList()
        val matchToRemove = updatedList.removeAtOrNull(position)
        if (matchToRemove != null) {
            submitItems(updatedList)
        }
        return matchToRemove
    }

    fun removeConnectionByUserId(userId: String?): Connection? {
        // indexOfFirst gives -1 when no userId matches, and that -1 is passed on to
        // removeConnectionAt. A null userId matches only a connection whose userId is also null.
        val position = items.indexOfFirst { it.userId == userId }
        return removeConnectionAt(position)
    }

    /**
     * Only a viewType equal to HEADER_POSITION (0) gets the header layout; any other type gets a
     * user card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER_POSITION) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_connections_header, parent, false)
            return SwlyViewHolder(view)
        }
        val binding = UserInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserCardViewHolder(binding)
    }

    /**
     * Drops the header reference so the setters stop touching the header of a detached list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        headerViewHolder = null
    }

    /**
     * Reads the companion refreshAll flag, which is shared by every instance of this adapter.
     */
    class ConnectionDiffCallback : DiffUtil.ItemCallback<Connection>() {
        override fun areItemsTheSame(oldItem: Connection, newItem: Connection): Boolean {
            // While refreshAll is set, every pair counts as different items, so all cards are
            // replaced and rebound.
            if (refreshAll) return false
            // Items match only on userId, handle, age and photo URI, with text compared ignoring
            // case; a null handle on the old item never matches.
            return oldItem.userId.equals(newItem.userId, ignoreCase = true) &&
                oldItem.handle?.equals(newItem.handle, ignoreCase = true) == true &&
                oldItem.age == newItem.age &&
                oldItem.primaryPhotoUri.equals(newItem.primaryPhotoUri, ignoreCase = true)
        }

        override fun areContentsTheSame(oldItem: Connection, newItem: Connection): Boolean {
            // A connection without a userId is always reported as changed; otherwise data equality
            // decides.
            return oldItem.userId != null && oldItem == newItem
        }
    }

    companion object {
        // While set, the diff treats every item as new so all cards rebind
        private var refreshAll: Boolean = false

        /**
         * Category id treated as "all", alongside null.
         */
        private const val IS_ALL_FILTER_CATEGORY = 0
        /**
         * Cap on the cards submitted when the member is not entitled.
         */
        private const val MAX_USERS_FOR_NON_ELITE = 12
        private const val HEADER_POSITION = 0
        private const val HEADER_COUNT = 1
    }
}

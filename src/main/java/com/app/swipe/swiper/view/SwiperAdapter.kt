/*
 * Turns one user's profile into an ordered list of RecyclerView rows and renders them.
 * populateItems builds a per-user SwiperUserCard helper, walks the CallaRoItem configs for the
 * requested layout id, and appends one SwiperItem for each config whose content exists. It then
 * adds a report/block row for other users and, on some layouts, a back-to-top row. getItemViewType
 * maps each item's CallaRoType to an integer view type, onCreateViewHolder inflates a matching
 * holder in one of two layout variants, and onBindViewHolder casts the item back, binds it and
 * records it as seen. populateItems must run before any bind or bio check, because swiperUserUtil
 * is only assigned there.
 */
package com.app.swipe.swiper.view

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.emoji.UnicodeLookup
import app.fullscreen.BackToTopItem
import app.fullscreen.BioItem
import app.fullscreen.CoreValuesItem
import app.fullscreen.DordaRiaItem
import app.fullscreen.EssayItem
import app.fullscreen.FullScreenPhotoItem
import app.fullscreen.PhotoItem
import app.fullscreen.PhotoPagerItem
import app.fullscreen.ProfileHeaderItem
import app.fullscreen.ReportBlockItem
import app.fullscreen.SwiperItem
import app.fullscreen.TextPromptItem
import app.fullscreen.UserProfileAttributesItem
import app.fullscreen.VoicePromptItem
import app.similarity.ProfileAttributeId2
import app.swipe.updates.LayoutTypes
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.databinding.BackToTopBinding
import com.aa.swipe.databinding.BackToTopBindingBase
import com.aa.swipe.databinding.EssayItemBinding
import com.aa.swipe.databinding.ItemDordaRiaBinding
import com.aa.swipe.databinding.ItemPhotoPagerBinding
import com.aa.swipe.databinding.ItemUserFullScreenPhotoBinding
import com.aa.swipe.databinding.ItemProfileHeaderBinding
import com.aa.swipe.databinding.SwiperReportBlockBinding
import com.aa.swipe.databinding.PhotoCardBinding
import com.aa.swipe.databinding.ReactionDrawerBinding
import com.aa.swipe.databinding.ReactionDrawerVoicePromptBinding
import com.aa.swipe.databinding.ReportBlockBinding
import com.aa.swipe.databinding.ItemUserTextPromptTwoBinding
import com.aa.swipe.databinding.UserBioBinding
import com.aa.swipe.databinding.ItemUserProfileAttributesBinding
import com.aa.swipe.databinding.ItemUserProfileAttributesBindingTwo
import com.aa.swipe.databinding.VoicePromptBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.model.Root
import com.aa.swipe.model.User
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.swiper.model.config.SwiperFieldType
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.swiper.view.viewholder.BackToTopTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.BackToTopViewHolder
import com.aa.swipe.swiper.view.viewholder.BioBindingViewHolder
import com.aa.swipe.swiper.view.viewholder.CoreValuesComposeViewHolder
import com.aa.swipe.swiper.view.viewholder.DordaRiaSectionViewHolder
import com.aa.swipe.swiper.view.viewholder.FullScreenPhotoViewHolder
import com.aa.swipe.swiper.view.viewholder.PhotoPagerViewHolder
import com.aa.swipe.swiper.view.viewholder.ProfileHeaderViewHolder
import com.aa.swipe.swiper.view.viewholder.ShareReportBlockTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.ShareReportBlockViewHolder
import com.aa.swipe.swiper.view.viewholder.TextPromptTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.TextPromptViewHolder
import com.aa.swipe.swiper.view.viewholder.UseEssayViewHolder
import com.aa.swipe.swiper.view.viewholder.UserBioViewHolder
import com.aa.swipe.swiper.view.viewholder.UserPhotoViewHolder
import com.aa.swipe.swiper.view.viewholder.UserProfileAttributesTwoViewHolder
import com.aa.swipe.swiper.view.viewholder.UserProfileAttributesViewHolder
import com.aa.swipe.swiper.view.viewholder.UserVoicePromptViewHolder
import com.elvodex.util.ColorUtils
import com.elvodex.network.id.SessionStore
import app.featureflags.DramerenFeatureProvider
import app.featureflags.FeatureFlags
import logging.Logger
import abtest.AbTest

/**
 * The adapter writes into swiperUserItems: populateItems clears it, fills it and notifies, and
 * every position lookup reads from it. A list passed in from outside is therefore cleared and
 * rewritten by this adapter. The constructor's showRevealIntentBadge is forwarded into each
 * full-screen photo item built during populateItems.
 */
class SwiperAdapter(
    private val showRevealIntentBadge: Boolean,
    private val appConfiguration: AppPreferences,
    private val config: AppBehavior,
    private val lifeCyclerOwner: LifecycleOwner,
    private val swiperViewModel: SwiperViewModel,
    private val callaRoItems: List<CallaRoItem>,
    private val mediaPlayer: MediaPlayer,
    private val imageLoader: ImageLoader,
    private val userIdProvider: SessionStore,
    private val swiperUserItems: ArrayList<SwiperItem> = ArrayList(),
    private val attributeImageAdapter: UnicodeLookup,
    private val swiperUserUtilFactory: SwiperUserCard.Factory,
    private val reactionDrawerViewModel: ReactionDrawerViewModel,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With PREVENT, RecyclerView holds back any saved layout state instead of restoring it
        // into this adapter. This class never switches the policy afterwards, so a previously
        // saved scroll position is not reapplied when rows for a new user are populated.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
    }

    /**
     * Assigned only in populateItems. Reading it earlier, through a bind,
     * hasBioWithAttributesContent or any create* method, throws
     * UninitializedPropertyAccessException. It is replaced for each user.
     */
    private lateinit var swiperUserUtil: SwiperUserCard
    /**
     * Overwritten by each populateItems call. Layout-variant choices elsewhere read
     * swiperViewModel.currentLayoutId instead of this field.
     */
    private var layoutId = LayoutTypes.LayoutVersionOne.layoutId

    /**
     * Counts photos already consumed while building rows. The full-screen photo always shows photo
     * 0 but still advances this counter. Example: configs FullScreenPhoto, Photo, Photo for a user
     * with 2 photos. The full-screen row sets the counter to 1, the first Photo row shows photo 1
     * and sets it to 2, and the second Photo row is skipped because 2 > 2 is false.
     */
    private var photoIndex = 0
    /**
     * Index of the next text prompt to place. It only advances when a prompt is actually added, so
     * a prompt with a null title or answer is seen again by every later TextPrompt config.
     */
    private var textPromptIndex = 0
    /**
     * Limits a profile to at most one VoicePromptItem per populateItems call, however many
     * VoicePrompt configs the layout lists.
     */
    private var hasAddedVoicePrompt = false

    /**
     * Config ids in the order their rows were added during populateItems. Duplicates are possible
     * if two configs share an id.
     */
    private val itemsPresented = mutableListOf<Int>()
    /**
     * Maps a row's order to the id of the first row bound with that order. It is filled from
     * onBindViewHolder through recordSeen and cleared by resetState.
     */
    private val itemsSeen = hashMapOf<Int, Int>()

    companion object {

        // view types
        const val USER_PROFILE_ATTRIBUTES = 4
        // These ids link getItemViewType to onCreateViewHolder and must stay distinct.
        // pauseVoicePrompts and stopDordaRia also match on VOICE_PROMPT and CURRENTLY_INTO.
        const val FULL_SCREEN_PHOTO = 1
        const val PHOTO = 2
        const val BIO = 3
        const val BIO_V2 = 14
        const val TEXT_PROMPT = 5
        const val VOICE_PROMPT = 6
        const val REPORT_BLOCK = 8
        const val BACK_TO_TOP = 9
        const val PROFILE_HEADER = 10
        const val ESSAY = 11
        const val PHOTO_CAROUSEL = 12
        const val CURRENTLY_INTO = 13
        const val CORE_VALUES = 15
    }

    /**
     * Shared map handed to every PhotoPagerViewHolder bind. populateItems clears it so entries
     * left by the previous user's carousel do not carry over to the next profile.
     */
    private var viewPagerPosition: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Keyed by order, not id. Example: recordSeen(7, 3) followed by recordSeen(9, 3) leaves
     * itemsSeen[3] = 7. Rebinding a row after scrolling back changes nothing.
     */
    fun recordSeen(id: Int, order: Int) {
        // only take the first instance of a seen item to prevent duplicates
        if (itemsSeen[order] == null) itemsSeen[order] = id
    }

    /**
     * Shared by both text-prompt holder variants so that they cast and record the item the same
     * way. A holder of any other class is left unbound but still records the item as seen. The
     * cast throws if the row at position is not a TextPromptItem.
     */
    fun bindTextPromptItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        reactionDrawerViewModel: ReactionDrawerViewModel,
    ) {
        val textPromptItem = swiperUserItems[position] as TextPromptItem

        when (holder) {
            is TextPromptViewHolder -> {
                holder.bind(textPromptItem, swiperViewModel, reactionDrawerViewModel)
            }
            is TextPromptTwoViewHolder -> {
                holder.bind(textPromptItem, swiperViewModel, reactionDrawerViewModel)
            }
        }
        recordSeen(textPromptItem.id, textPromptItem.order)
    }

    /**
     * Returns Pair(viewed user's AppUseIntent attribute, self user's AppUseIntent attribute).
     * Either side is null when that user has no such attribute, and the pair is passed on to the
     * intent badge helpers.
     */
    fun findIntentAttributes(user: User, selfUser: User) =
        user.userProfileAttributes.firstOrNull { it.id == ProfileAttributeId2.AppUseIntent.value } to
                selfUser.userProfileAttributes.firstOrNull { it.id == ProfileAttributeId2.AppUseIntent.value }

    /**
     * Ids appear in insertion order, e.g. rows added for configs 4, 7 and 9 give "4,7,9". An empty
     * profile gives an empty string.
     */
    fun getPresentedIdsText() = itemsPresented.joinToString(",") { it.toString() }
    /**
     * Joins the values of a HashMap, so the ids come out in the map's iteration order rather than
     * the order the rows were bound.
     */
    fun getSeenIdsText() = itemsSeen.values.joinToString(",") { it.toString() }

    /**
     * True when at least one configured field has data. Distance counts as soon as user.distance
     * is non-null, and field types not listed here never count. Example: fields [Occupation,
     * Distance] with occupation "" and distance null give false. An empty fields list also gives
     * false.
     */
    fun hasBioContent(configItem: CallaRoItem, user: User): Boolean {
        return configItem.fields.any { field ->
            when (field) {
                SwiperFieldType.Occupation -> !user.occupation.isNullOrEmpty()
                SwiperFieldType.Education -> !user.education.isNullOrEmpty()
                SwiperFieldType.FaithStatement -> !user.faithStatement.isNullOrEmpty()
                SwiperFieldType.Essay -> !user.aboutMe.isNullOrEmpty()
                SwiperFieldType.Gender -> !user.genderIdentities?.responses.isNullOrEmpty()
                SwiperFieldType.Distance -> user.distance != null
                else -> false
            }
        }
    }

    /**
     * Extends hasBioContent. If no bio field has data, the row is still shown when the helper
     * resolves any of the configured attribute ids for this user.
     */
    fun hasBioWithAttributesContent(configItem: CallaRoItem, user: User): Boolean {
        if (hasBioContent(configItem, user)) return true

        // Depends on swiperUserUtil, so this check is only valid after populateItems has created
        // the helper for the current user.
        val attributesFromCallaRo = swiperUserUtil.getAttributesByIds(configItem.attributes)
        if (attributesFromCallaRo.isEmpty()) {
            // age, height and distance can be shown without profile attributes
            return configItem.attributes.any {
                // These ids are checked against the config's requested ids only, not against the
                // user's data. A config listing -1001 therefore passes even when the user's
                // attributes are empty.
                listOf(-1001, -1003, -1002).contains(it)
            }
        }
        return true
    }

    /**
     * Same result as asking whether Essay is among the configured fields and the user's aboutMe
     * text is non-empty. Other fields are ignored.
     */
    fun hasEssayContent(configItem: CallaRoItem, user: User): Boolean {
        return configItem.fields.any { field ->
            field == SwiperFieldType.Essay && !user.aboutMe.isNullOrEmpty()
        }
    }

    /**
     * Every section starts hidden with no text, and only fields listed in the config can switch a
     * section on. Attribute-driven values (age, the second distance string, roots, heights) depend
     * on configItem.attributes instead of configItem.fields. Both collections are set, so one bio
     * row can mix the two sources.
     */
    fun createBioItem(configItem: CallaRoItem, user: User, bioItemType: CallaRoType): BioItem {
        var gender: List<ProfileAttributeSelectionView> = emptyList()
        var distance: String? = null
        var jobTitle: String? = null
        var education: String? = null
        var faith: String? = null
        var aboutMe: String? = null
        var distanceVisibility = View.GONE
        var jobVisibility = View.GONE
        var eduVisibility = View.GONE
        var faithVisibility = View.GONE
        var aboutMeVisibility = View.GONE
        var genderVisibility = View.GONE


        // A field listed twice in the config just assigns the same values again, so duplicates are
        // harmless.
        configItem.fields.forEach { field ->
            when (field) {
                SwiperFieldType.Occupation -> {
                    if (!user.occupation.isNullOrEmpty()) {
                        jobTitle = user.occupation
                        jobVisibility = View.VISIBLE
                    }
                }
                SwiperFieldType.Education -> {
                    if (!user.education.isNullOrEmpty()) {
                        education = user.education
                        eduVisibility = View.VISIBLE
                    }
                }
                SwiperFieldType.FaithStatement -> {
                    if (!user.faithStatement.isNullOrEmpty()) {
                        faith = user.faithStatement
                        faithVisibility = View.VISIBLE
                    }
                }
                SwiperFieldType.Essay -> {
                    if (!user.aboutMe.isNullOrEmpty()) {
                        aboutMe = user.aboutMe
                        aboutMeVisibility = View.VISIBLE
                    }
                }
                // The gender list is filled whenever responses exist, but it is only shown when
                // the user's attribute 256 has showOnProfile set to true. A missing attribute or a
                // null flag keeps the section GONE while the data stays in the item.
                SwiperFieldType.Gender -> {
                    val updatedGenderIdentities = user.genderIdentities
                    if (!updatedGenderIdentities?.responses.isNullOrEmpty()) {
                        val showGender = user.userProfileAttributes.firstOrNull {
                            it.id == 256
                        }?.showOnProfile == true
                        genderVisibility = if (showGender) View.VISIBLE else View.GONE
                        gender = updatedGenderIdentities?.responses.orEmpty()
                    }
                }
                // Here the distance text needs a non-null user.distance. The -1002 attribute path
                // below fetches the same text without that check.
                SwiperFieldType.Distance -> {
                    if (user.distance != null) {
                        distance = swiperUserUtil.getDistanceText()
                        distanceVisibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }

        // Age is a plain string of user.age and is added only when the config requests -1001. It
        // stays null otherwise.
        var profileAge: String? = null
        if (configItem.attributes.contains(-1001)) {
            profileAge = user.age.toString()
        }

        var swiperDistance: String? = null
        if (configItem.attributes.contains(-1002)) {
            swiperDistance = swiperUserUtil.getDistanceText()
        }

        // Roots and heights become empty lists, not null, when not requested or not present. The
        // orEmpty calls in the constructor arguments make sure of this.
        var roots: List<Root>? = null
        if (configItem.attributes.contains(412)) {
            roots = user.roots
        }

        // The heights lookup runs for every user, but its responses are only used when the config
        // lists 156.
        var profileHeights: List<ProfileAttributeSelectionView>? = null
        val heights = user.userProfileAttributes.firstOrNull {
            it.id == 156
        }

        if (configItem.attributes.contains(156)) {
            profileHeights = heights?.responses.orEmpty()
        }

        // The final argument prefers the primary essay's formatted tracking id. If there is no
        // primary essay, or its id is null or formats to null, it takes the first essay whose
        // formatted id is non-null. It is null when the user has no essays.
        return BioItem(
            configItem.id,
            configItem.order,
            distanceVisibility,
            distance,
            jobVisibility,
            jobTitle,
            eduVisibility,
            education,
            faithVisibility,
            faith,
            aboutMeVisibility,
            aboutMe,
            genderVisibility,
            gender,
            profileAge,
            swiperDistance,
            roots.orEmpty(),
            profileHeights.orEmpty(),
            bioItemType,
            user.essays?.firstOrNull { it.isPrimaryEssay }?.contextTrackingId?.let { ColorUtils.formatTrackingId(it) }
                ?: user.essays?.firstNotNullOfOrNull { ColorUtils.formatTrackingId(it.contextTrackingId) }
        )
    }

    /**
     * Either lookup may find nothing. The item then carries a null attribute or null essay fields,
     * and populateItems drops it unless isCoreValuesAnswered() returns true.
     */
    fun createCoreValuesItem(configItem: CallaRoItem, user: User): CoreValuesItem {
        val coreValuesSelections = user.userProfileAttributes.firstOrNull {
            it.id == ProfileAttributeId2.CoreValuesSelections.value
        }
        val essay = user.essays?.firstOrNull {
            it.attributeType == ProfileAttributeId2.CoreValuesExplanationEssay.value
        }

        return CoreValuesItem(
            configItem.id,
            configItem = configItem,
            coreValuesAttribute = coreValuesSelections,
            essayText = essay?.text,
            contextTrackingId = essay?.contextTrackingId,
            viewedUserId = user.id
        )
    }

    /**
     * Passes the user's list through as is. populateItems only calls this once that list is
     * non-empty and both enabling conditions hold.
     */
    fun createDordaRiaItem(id: Int, order: Int, user: User): DordaRiaItem {
        return DordaRiaItem(
            id,
            order,
            user.dordaRia,
            viewedUserId = user.id
        )
    }

    /**
     * The visibility and text are set only when the config lists Essay and aboutMe is non-empty.
     * The tracking id comes from the user's first essay whichever essay that is, unlike
     * createBioItem, which prefers the primary essay.
     */
    fun createEssayItem(configItem: CallaRoItem, user: User): EssayItem {
        var essay: String? = null
        var essayVisibility = View.GONE
        configItem.fields?.forEach { field ->
            when (field) {
                SwiperFieldType.Essay -> {
                    if (!user.aboutMe.isNullOrEmpty()) {
                        essay = user.aboutMe
                        essayVisibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }
        return EssayItem(
            configItem.id,
            configItem.order,
            essayVisibility,
            essay,
            contextTrackingId = user.essays?.firstOrNull()?.contextTrackingId,
        )
    }

    /**
     * Always shows photo 0, whatever photoIndex holds. The showRevealIntentBadge parameter shadows
     * the constructor field of the same name, and populateItems passes that field in.
     */
    fun createFullScreenPhotoItem(
        id: Int,
        order: Int,
        showRevealIntentBadge: Boolean,
        datingAttributes: Pair<ProfileAttributeView?, ProfileAttributeView?>,
        attributesToShow: List<Int>
    ): FullScreenPhotoItem {
        // Whether the config asks for the intent attribute decides between the intent badges and
        // the general attribute list further down.
        val containsIntentAttribute = swiperUserUtil.containsIntentAttribute(attributesToShow)

        // May be null for a user with no photos. In that case photoUrl and contextTrackingId in
        // the item are null too.
        val selectedPhoto = swiperUserUtil.getPhoto(0)

        // Drameren needs both the provider flag and the user's flag exactly true; a null flag
        // counts as off. likeReactionId is 0 without interaction history. When
        // config.alwaysFalseOne is set, bio distance shows regardless of search distance.
        return FullScreenPhotoItem(
            id,
            order,
            swiperUserUtil.getDistanceText(),
            distanceVisible = AppBehaviorAccessor.appBehavior.fullScreenPhotoDistanceVisible,
            gender = swiperUserUtil.getGender(),
            photoUrl = selectedPhoto?.url,
            nameAndAge = swiperUserUtil.getNameAndAge(),
            gameVisibility = swiperUserUtil.hasGamePrompt(),
            gameMutualChoice = swiperUserUtil.hasMutualGamePrompt(),
            gameHeaderText = swiperUserUtil.getPromptTextRes(),
            gamePromptText = swiperUserUtil.getPromptText(),
            stickerVisibility = swiperUserUtil.hasSticker(),
            stickerUrl = swiperUserUtil.getStickerUrl(),
            showGamePad = swiperUserUtil.canShowGamePad(),
            verifiedBadgeVisibility = swiperUserUtil.isSelfieVerifiedVisible(),
            superLikedYouVisibility = swiperUserUtil.isLikedYouPlus(),
            hasNote = swiperUserUtil.hasNotes(),
            noteMessage = swiperUserUtil.getNotes(),
            intentRevealBadgeVisibility = swiperUserUtil.getRevealIntentVisibility(containsIntentAttribute, datingAttributes, showRevealIntentBadge),
            intentBadgeVisibility = swiperUserUtil.getDatingIntentVisibility(containsIntentAttribute, datingAttributes, showRevealIntentBadge),
            intentBadgeText = swiperUserUtil.getDatingAttributeLabel(datingAttributes),
            dramerenModeEnabled = dramerenFeatureProvider.isAnyDramerenEnabled() && swiperUserUtil.user.isDramerenModeActive == true,
            latestReceivedUserLikeReactionTypeId = swiperUserUtil.user.interactionHistory?.latestReceivedUserLikeReactionTypeId ?: 0,
            connectionSummaryText = swiperUserUtil.user.interactionHistory
                ?.latestReceivedUserLikeReactionText,
            attributes = swiperUserUtil.getAttributesByIds(attributesToShow),
            attributesVisibleOverride = !containsIntentAttribute && attributesToShow.isNotEmpty(),
            attributeImageAdapter = attributeImageAdapter,
            contextTrackingId = selectedPhoto?.contextTrackingId
        )
    }

    /**
     * Carries every photo, including photo 0 and any already used by Photo rows. The tracking id
     * is null for an empty list, but populateItems only builds this when photos exist.
     */
    fun createPhotoCarouselItem(id: Int, order: Int, user: User): PhotoPagerItem {
        return PhotoPagerItem(
            id,
            order,
            user.photos,
            contextTrackingId = user.photos.firstOrNull()?.contextTrackingId
        )
    }

    /**
     * Reads the current photoIndex without advancing it. The caller increments the index after
     * adding the item, and a missing photo yields null id, url and tracking id.
     */
    fun createPhotoItem(id: Int, order: Int): PhotoItem {
        val selectedPhoto = swiperUserUtil.getPhoto(photoIndex)
        return PhotoItem(
            id,
            order,
            selectedPhoto?.id,
            selectedPhoto?.url,
            contextTrackingId = selectedPhoto?.contextTrackingId
        )
    }

    /**
     * roots is copied into a new mutable list, so the item does not share the user's list object.
     * It stays null when the user has no roots.
     */
    fun createProfileHeaderItem(configItem: CallaRoItem, user: User): ProfileHeaderItem {
        return ProfileHeaderItem(
            configItem,
            user.name,
            selfieVisibility = swiperUserUtil.isSelfieVerifiedVisible(),
            superLikedYouVisibility = swiperUserUtil.isLikedYouPlus(),
            stickerUrl = swiperUserUtil.getStickerUrl(),
            stickerVisibility = swiperUserUtil.hasSticker(),
            age = "${user.age}",
            roots = user.roots?.toMutableList(),
            education = user.education,
            occupation = user.occupation,
            hasNote = swiperUserUtil.hasNotes(),
            noteMessage = swiperUserUtil.getNotes(),
            distance = swiperUserUtil.getDistanceText(),
            attributes = user.userProfileAttributes,
            latestReceivedUserLikeReactionTypeId = user.interactionHistory?.latestReceivedUserLikeReactionTypeId ?: 0,
            connectionSummaryText = user.interactionHistory
                ?.latestReceivedUserLikeReactionText
        )
    }

    /**
     * The steps run in a fixed order. The helper has to exist before any create* call, and
     * resetState has to empty the old rows and counters before new ones are appended.
     * notifyDataSetChanged then redraws everything at once, since the rows are rebuilt as a whole
     * instead of through per-item change events.
     */
    fun populateItems(user: User, showGamePad: Boolean, layoutId: Int) {
        // Clears reaction drawer state from the previous profile before the new rows can bind to
        // the shared drawer view model.
        reactionDrawerViewModel.reset()
        this.layoutId = layoutId
        viewPagerPosition.clear()
        swiperUserUtil = swiperUserUtilFactory.create(user, showGamePad, callaRoItems)
        // reset adapter state
        resetState()

        // Rows appear in callaRoItems order. The order field only travels into each item and
        // into recordSeen keys; nothing here sorts by it.
        callaRoItems
            .filter {
                // Only configs whose layoutId equals the argument are used. Configs for other
                // layouts are skipped entirely and never count as presented.
                it.layoutId == layoutId
            }
            .forEach { configItem ->
                when (configItem.type) {
                    CallaRoType.FullScreenPhoto -> {
                        // The self user comes from the view model, so the viewed and self intent
                        // attributes can be compared by the badge helpers.
                        val datingAttributes = findIntentAttributes(user, swiperViewModel.selfUser)
                        val photoItem = createFullScreenPhotoItem(
                            configItem.id,
                            configItem.order,
                            showRevealIntentBadge,
                            datingAttributes,
                            configItem.attributes
                        )
                        swiperUserItems.add(photoItem)
                        itemsPresented.add(configItem.id)
                        // Advanced even though this row shows photo 0, so a later Photo config
                        // starts at photo 1 and never repeats the full-screen photo.
                        photoIndex++
                    }

                    CallaRoType.ProfileHeader -> {
                        swiperUserItems.add(createProfileHeaderItem(configItem, user))
                        itemsPresented.add(configItem.id)
                    }

                    CallaRoType.CoreValues -> {
                        // A null LiveData value counts as disabled, because only an exact true
                        // passes.
                        val isCoreValuesEnabled = appConfiguration.learningModeEnabled.value == true
                        if (isCoreValuesEnabled) {
                            val coreValuesItem = createCoreValuesItem(configItem, user)
                            if (coreValuesItem.isCoreValuesAnswered()) {
                                swiperUserItems.add(coreValuesItem)
                                itemsPresented.add(configItem.id)
                            }
                        }
                    }

                    CallaRoType.PhotoCarousel -> {
                        // An empty photo list skips the carousel row entirely, so it is never
                        // counted as presented.
                        if (user.photos.isNotEmpty()) {
                            swiperUserItems.add(
                                createPhotoCarouselItem(configItem.id, configItem.order, user)
                            )
                            itemsPresented.add(configItem.id)
                        }
                    }
                    CallaRoType.DordaRia -> {
                        // All three conditions must hold: the user has entries, the feature flag
                        // is on, and the app config asks for centred header alignment. Otherwise
                        // the config is skipped silently.
                        if (user.dordaRia.isNotEmpty() &&
                            FeatureFlags.DordaRiaEnabled.isEnabled() &&
                            config.isHeaderSubHeaderAlignmentOnCenter
                        ) {
                            swiperUserItems.add(
                                createDordaRiaItem(configItem.id, configItem.order, user)
                            )
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.Bio -> {
                        // show bio item only if we have content
                        if (hasBioContent(configItem, user)) {
                            swiperUserItems.add(
                                createBioItem(configItem, user, configItem.type)
                            )
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.BioWithProfileAttributes -> {
                        // show bio only if we have content and using attributes if there are no bio fields
                        if (hasBioWithAttributesContent(configItem, user)) {
                            swiperUserItems.add(
                                createBioItem(configItem, user, configItem.type)
                            )
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.Essay -> {
                        // show essay item only if we have content
                        if (hasEssayContent(configItem, user)) {
                            swiperUserItems.add(createEssayItem(configItem, user))
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.Photo -> {
                        // Example: with 3 photos and photoIndex at 3, the size check fails and
                        // this and every later Photo config are dropped.
                        if (user.photos.size > photoIndex) {
                            val photoItem = createPhotoItem(configItem.id, configItem.order)
                            swiperUserItems.add(photoItem)
                            photoIndex++
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.UserProfileAttributes -> {
                        // The answered-attribute count runs over all of the user's attributes
                        // before excludeAttributes is applied. The item's list then keeps
                        // unanswered attributes and drops only the excluded ids.
                        val attributeCount = user.userProfileAttributes
                            .count { it.responses.isNotEmpty() }
                        if (attributeCount > 0) {
                            val allUserProfileAttributes = user.userProfileAttributes
                                .filterNot { it.id in configItem.excludeAttributes }
                            val attributeItem = UserProfileAttributesItem(
                                configItem.id,
                                configItem.order,
                                allUserProfileAttributes
                            )
                            swiperUserItems.add(attributeItem)
                            itemsPresented.add(configItem.id)
                        }
                    }

                    CallaRoType.TextPrompt -> {
                        val prompts = user.userPrompts?.editUserPromptResponse
                        // A user with no prompt data, or with fewer prompts than TextPrompt
                        // configs, simply gets fewer text rows.
                        if (prompts != null && textPromptIndex < prompts.size) {
                            val item = prompts[textPromptIndex]
                            val title = item.promptTitle
                            val answer = item.promptResponse
                            if (title != null && answer != null) {
                                swiperUserItems.add(
                                    TextPromptItem(
                                        id = configItem.id,
                                        order = configItem.order,
                                        title = title,
                                        textPrompt = answer,
                                        contextTrackingId = item.contextTrackingId
                                    )
                                )
                                textPromptIndex++
                                itemsPresented.add(configItem.id)
                            }
                        }
                    }
                    CallaRoType.VoicePrompt -> {
                        val voicePrompts = user.userPrompts?.editUserVoicePromptResponse
                        if (!voicePrompts.isNullOrEmpty() && !hasAddedVoicePrompt) {
                            // Only the first voice response is considered. If it lacks a title, a
                            // source or metadata, no voice row is added, and the flag stays false
                            // so a later VoicePrompt config looks at the same first entry.
                            val item = voicePrompts.firstOrNull()
                            item?.let {
                                val title = it.promptTitle
                                val answer = it.promptResponse
                                val meta = it.metadata
                                if (title != null && answer != null && meta != null) {
                                    swiperUserItems.add(
                                        VoicePromptItem(
                                            id = configItem.id,
                                            order = configItem.order,
                                            title = title,
                                            source = answer,
                                            durationInSec = meta.durationInSeconds,
                                            waveforms = meta.normalizedWaveForm,
                                            contextTrackingId = it.contextTrackingId,
                                        )
                                    )
                                    hasAddedVoicePrompt = true
                                    itemsPresented.add(configItem.id)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        // Worked out once for the tail row. The report/block item is then added only when the
        // profile is not the signed-in user's own.
        val reportBlockVisibility = if (swiperUserUtil.isOtherUser()) View.VISIBLE else View.GONE

        if (!user.isSelf) {
            swiperUserItems.add(
                ReportBlockItem(
                    user.name ?: "",
                    reportBlockVisibility,
                )
            )
        }
        // Because && binds tighter than ||, the condition reads as special layout OR (layout two
        // AND self). On layouts One, Three, Five and Six the row is added for every user. On
        // layout two it is added only on the user's own profile, and on other layouts never.
        if (isSpecialLayout || (swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionTwo.layoutId) && user.isSelf) {
            swiperUserItems.add(
                BackToTopItem()
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Reads the view model's live layout id on every access, not the layoutId field. A null or
     * unlisted value gives false, which selects the second variant of each holder layout.
     */
    val isSpecialLayout: Boolean
        get() = swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionOne.layoutId ||
                swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionThree.layoutId ||
                swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionFive.layoutId ||
                swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionSix.layoutId


    /**
     * Only full-screen and single-photo rows are prefetched. Carousel photos are not, and the
     * method needs populateItems to have run first, since before that the list is empty and
     * nothing happens.
     */
    fun prefetchImages() {
        swiperUserItems.forEach { item ->
            when (item) {
                is FullScreenPhotoItem -> {
                    Logger.log("ImageLoader", "Prefetching full screen photo")
                    imageLoader.prefetch(item.photoUrl)
                }

                is PhotoItem -> {
                    Logger.log("ImageLoader", "Prefetching image id [${item.photoId}]")
                    imageLoader.prefetch(item.photoUrl)
                }

                else -> {}
            }
        }
    }

    /**
     * Scans every adapter position. findViewHolderForAdapterPosition returns null for rows that
     * are not currently laid out, so only attached voice holders get the call. This method hides
     * their banner and does not stop playback.
     */
    fun pauseVoicePrompts(recyclerView: RecyclerView) {
        val voicePromptPositions = (0 until itemCount)
            .filter { getItemViewType(it) == VOICE_PROMPT }
        voicePromptPositions.forEach {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(it)
            if (viewHolder is UserVoicePromptViewHolder) {
                viewHolder.hideTryVoicePromptBanner()
            }
        }
    }

    /**
     * Same scan as pauseVoicePrompts for the CURRENTLY_INTO rows. Off-screen rows have no holder
     * and are skipped, so only visible sections are reset.
     */
    fun stopDordaRia(recyclerView: RecyclerView) {
        val pinItemPosition = (0 until itemCount)
            .filter { getItemViewType(it) == CURRENTLY_INTO }
        pinItemPosition.forEach {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(it)
            if (viewHolder is DordaRiaSectionViewHolder) {
                viewHolder.resetSections()
            }
        }
    }

    override fun getItemCount(): Int {
        return swiperUserItems.size
    }

    /**
     * Clears rows and counters but sends no change notification, so a caller other than
     * populateItems must notify the adapter itself. The swiperUserUtil helper and
     * viewPagerPosition are not touched here.
     */
    fun resetState() {
        photoIndex = 0
        textPromptIndex = 0
        hasAddedVoicePrompt = false
        itemsPresented.clear()
        itemsSeen.clear()
        swiperUserItems.clear()
    }

    /**
     * Writes session-wide preferences only. No row is rebound, so any holder that reads this value
     * sees the change the next time it binds.
     */
    fun setSelfAddPromptBannerVisibility(selfAddPromptBannerVisibility: Boolean) {
        SessionPrefs.setSelfAddPromptBannerVisible(selfAddPromptBannerVisibility)
    }

    /**
     * Each CallaRoType maps to one view type. Anything unmatched, including BackToTopItem,
     * falls to BACK_TO_TOP, which the else branch of onCreateViewHolder also builds.
     */
    override fun getItemViewType(position: Int): Int {
        // The position must lie within 0 until itemCount, otherwise the list lookup throws.
        return when (swiperUserItems[position].type) {
            CallaRoType.FullScreenPhoto -> FULL_SCREEN_PHOTO
            CallaRoType.ProfileHeader -> PROFILE_HEADER
            CallaRoType.CoreValues -> CORE_VALUES
            CallaRoType.PhotoCarousel -> PHOTO_CAROUSEL
            CallaRoType.DordaRia -> CURRENTLY_INTO
            CallaRoType.Bio -> BIO
            CallaRoType.BioWithProfileAttributes -> BIO_V2
            CallaRoType.Essay -> ESSAY
            CallaRoType.Photo -> PHOTO
            CallaRoType.UserProfileAttributes -> USER_PROFILE_ATTRIBUTES
            CallaRoType.TextPrompt -> TEXT_PROMPT
            CallaRoType.VoicePrompt -> VOICE_PROMPT
            CallaRoType.ShareReportBlock -> REPORT_BLOCK
            else -> BACK_TO_TOP
        }
    }

    /**
     * The holder's class picks the cast, and getItemViewType plus onCreateViewHolder keep each
     * holder paired with its item type. A mismatch would throw ClassCastException. Each content
     * row records itself as seen on bind, while report/block and back-to-top rows never do.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullScreenPhotoViewHolder -> {
                val photoItem = swiperUserItems[position] as FullScreenPhotoItem
                holder.bindItem(
                    photoItem,
                    swiperUserUtil.user,
                    swiperViewModel,
                    reactionDrawerViewModel,
                )
                recordSeen(photoItem.id, photoItem.order)
            }

            is PhotoPagerViewHolder -> {
                val item = swiperUserItems[position] as PhotoPagerItem
                holder.bind(item, position, viewPagerPosition, swiperViewModel, reactionDrawerViewModel)
                recordSeen(item.id, item.order)
            }

            is CoreValuesComposeViewHolder -> {
                val item = swiperUserItems[position] as CoreValuesItem
                holder.bind(item, swiperViewModel)
                recordSeen(item.id, item.order)
            }

            is DordaRiaSectionViewHolder -> {
                val item = swiperUserItems[position] as DordaRiaItem
                holder.bind(item, swiperViewModel)
                recordSeen(item.id, item.order)
            }

            is ProfileHeaderViewHolder -> {
                val headerItem = swiperUserItems[position] as ProfileHeaderItem
                holder.bind(headerItem, swiperUserUtil.user, reactionDrawerViewModel, swiperViewModel)
                // The header item exposes id and order only through its configItem, so those
                // values are used for the seen record.
                recordSeen(headerItem.configItem.id, headerItem.configItem.order)
            }

            is UserPhotoViewHolder -> {
                val photoItem = swiperUserItems[position] as PhotoItem
                // The boolean tells the photo holder whether the view model's current layout is
                // version two.
                holder.bind(photoItem, swiperViewModel, reactionDrawerViewModel, swiperViewModel.currentLayoutId.value == LayoutTypes.LayoutVersionTwo.layoutId)
                recordSeen(photoItem.id, photoItem.order)
            }

            is UserProfileAttributesViewHolder -> {
                val attributesItem = swiperUserItems[position] as UserProfileAttributesItem
                holder.bind(attributesItem)
                recordSeen(attributesItem.id, attributesItem.order)
            }

            is UserProfileAttributesTwoViewHolder -> {
                val attributesItem = swiperUserItems[position] as UserProfileAttributesItem
                holder.bind(attributesItem)
                recordSeen(attributesItem.id, attributesItem.order)
            }

            is TextPromptViewHolder,
            is TextPromptTwoViewHolder,
            -> {
                bindTextPromptItem(holder, position, reactionDrawerViewModel)
            }

            is UserVoicePromptViewHolder -> {
                val item = swiperUserItems[position] as VoicePromptItem
                // The one MediaPlayer given to this adapter is handed to every voice holder bind,
                // together with the user from the current helper.
                holder.bind(item, swiperViewModel, mediaPlayer, swiperUserUtil.user, reactionDrawerViewModel)
                recordSeen(item.id, item.order)
            }

            is UserBioViewHolder -> {
                val item = swiperUserItems[position] as BioItem
                holder.bindBio(item, swiperViewModel, reactionDrawerViewModel)
                recordSeen(item.id, item.order)
            }

            is BioBindingViewHolder -> {
                val item = swiperUserItems[position] as BioItem
                holder.bindBio(item, swiperViewModel, reactionDrawerViewModel)
                recordSeen(item.id, item.order)
            }

            is UseEssayViewHolder -> {
                val item = swiperUserItems[position] as EssayItem
                holder.bind(item, swiperViewModel, reactionDrawerViewModel)
                recordSeen(item.id, item.order)
            }

            is ShareReportBlockViewHolder -> {
                val reportBlock = swiperUserItems[position] as ReportBlockItem
                // Both report/block variants get the same item, user and view model, and the
                // variant was chosen when the holder was created.
                holder.bind(reportBlock, swiperUserUtil.user, swiperViewModel)
            }

            is ShareReportBlockTwoViewHolder -> {
                val reportBlock = swiperUserItems[position] as ReportBlockItem
                holder.bind(reportBlock, swiperUserUtil.user, swiperViewModel)
            }

            is BackToTopViewHolder -> {
                // The divider flag comes from the current helper's isOtherUser, so it follows the
                // profile most recently populated.
                holder.bindViewModelWithDivider(swiperViewModel, swiperUserUtil.isOtherUser())
            }

            is BackToTopTwoViewHolder -> {
                holder.bindViewModel(swiperViewModel)
            }
        }
    }

    /**
     * The variants for attributes, text prompts, report/block and back-to-top are picked by
     * isSpecialLayout at creation time. RecyclerView may reuse pooled holders, and a holder keeps
     * the variant it was created with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FULL_SCREEN_PHOTO -> {
                val dataBinding: ItemUserFullScreenPhotoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_user_full_screen_photo,
                    parent,
                    false,
                )
                FullScreenPhotoViewHolder(dataBinding, imageLoader)
            }

            // The core values holder builds its own view through its create factory instead of
            // inflating a data binding here.
            CORE_VALUES -> CoreValuesComposeViewHolder.create(parent, imageLoader, appConfiguration)

            PHOTO_CAROUSEL -> {
                val dataBinding: ItemPhotoPagerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_photo_pager,
                    parent,
                    false,
                )

                // Worked out when the holder is created. The feature flag, the A/B test for the
                // current session's user id and Social search mode must all hold, and a null
                // search mode state counts as not Social.
                val isFacePhotoEnabled = FeatureFlags.FacePhotoFormat.isEnabled() &&
                        AbTest.FacePhotoFormat.isEnabledFor(userIdProvider.getUserId()) &&
                        swiperViewModel.searchModeState.value?.type == SearchMode.Social
                PhotoPagerViewHolder(
                    parent.context,
                    dataBinding,
                    imageLoader,
                    isFacePhotoEnabled,
                )
            }

            PROFILE_HEADER -> {
                val dataBinding: ItemProfileHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_profile_header,
                    parent,
                    false,
                )
                ProfileHeaderViewHolder(dataBinding)
            }

            CURRENTLY_INTO -> {
                val dordaRiaDataBinding: ItemDordaRiaBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_currently_into,
                    parent,
                    false,
                )

                // The search mode is captured when the holder is created and passed in. It may be
                // null when the view model has no state yet.
                val searchMode = swiperViewModel.searchModeState.value?.type
                DordaRiaSectionViewHolder(dordaRiaDataBinding, imageLoader, searchMode, parent.context, appConfiguration)
            }
            BIO -> {
                val dataBinding: UserBioBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.user_bio,
                    parent,
                    false,
                )
                UserBioViewHolder(dataBinding)
            }
            BIO_V2 -> {
                val dataBinding: ReactionDrawerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.reaction_drawer,
                    parent,
                    false,
                )
                BioBindingViewHolder(dataBinding)
            }

            ESSAY -> {
                val dataBinding: EssayItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_user_essay,
                    parent,
                    false,
                )
                UseEssayViewHolder(dataBinding)
            }

            PHOTO -> {
                val dataBinding: PhotoCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_user_photo_item,
                    parent,
                    false,
                )
                UserPhotoViewHolder(dataBinding)
            }

            USER_PROFILE_ATTRIBUTES -> {
                if (isSpecialLayout) {
                    val dataBinding: ItemUserProfileAttributesBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_user_profile_attributes,
                        parent,
                        false,
                    )
                    // Both attribute holders receive the current layout id and search mode as
                    // values read at creation, not as live observers.
                    UserProfileAttributesViewHolder(
                        dataBinding,
                        appConfiguration,
                        parent,
                        lifeCyclerOwner,
                        swiperViewModel.currentLayoutId.value,
                        swiperViewModel.searchModeState.value?.type,
                    )
                } else {
                    val dataBinding = DataBindingUtil.inflate<ItemUserProfileAttributesBindingTwo>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_user_profile_attributes_layout_two,
                        parent,
                        false,
                    )
                    UserProfileAttributesTwoViewHolder(
                        dataBinding,
                        appConfiguration,
                        parent,
                        lifeCyclerOwner,
                        swiperViewModel.currentLayoutId.value,
                        swiperViewModel.searchModeState.value?.type,
                    )
                }
            }

            TEXT_PROMPT -> {
                if (isSpecialLayout) {
                    val dataBinding: VoicePromptBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_user_text_prompt,
                        parent,
                        false,
                    )
                    TextPromptViewHolder(dataBinding)
                } else {
                    val dataBinding: ItemUserTextPromptTwoBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_user_text_prompt_layout_two,
                        parent,
                        false,
                    )
                    TextPromptTwoViewHolder(dataBinding)
                }
            }

            VOICE_PROMPT -> {
                val dataBinding: ReactionDrawerVoicePromptBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_user_voice_prompt,
                    parent,
                    false,
                )
                // The session store is passed so the voice holder can get the signed-in user's id.
                UserVoicePromptViewHolder(dataBinding, userIdProvider)
            }

            REPORT_BLOCK -> {
                if (isSpecialLayout) {
                    val dataBinding: ReportBlockBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_report_block,
                        parent,
                        false,
                    )
                    ShareReportBlockViewHolder(dataBinding)
                } else {
                    val dataBinding: SwiperReportBlockBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_report_block_layout_two,
                        parent,
                        false,
                    )
                    ShareReportBlockTwoViewHolder(dataBinding)
                }
            }

            else -> {
                // Handles BACK_TO_TOP and any view type not matched above, the same fallback
                // getItemViewType uses for unknown item types.
                if (isSpecialLayout) {
                    val dataBinding: BackToTopBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_back_to_top,
                        parent,
                        false,
                    )
                    BackToTopViewHolder(dataBinding)
                } else {
                    val dataBinding: BackToTopBindingBase = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_back_to_top_layout_two,
                        parent,
                        false,
                    )
                    BackToTopTwoViewHolder(dataBinding)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The base call runs first, then voice holders stop playback before going back to the
        // pool. A holder reused for another row then does not keep playing the previous row's
        // audio.
        super.onViewRecycled(holder)
        if (holder is UserVoicePromptViewHolder) {
            holder.stopPlayback()
        }
    }
}

/*
 * Turns one User and an app configuration into view state for a profile card: a list of
 * information pages, a photo state and an attributes state, each published through LiveData.
 * loadUser drives the whole flow: it caches the user and config, picks a sticker and a game
 * prompt, builds the pages, then publishes attributes, photos and the first page. The page
 * builders copy the cached sticker and prompt into each page, so those must be chosen before
 * buildPages runs. Every other method needs loadUser to have run first, because user and config
 * are lateinit. Which pages exist depends on the photo count and on whether roots or denominations
 * are enabled.
 */
package com.aa.swipe.user.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.model.Image
import com.aa.swipe.model.Root
import com.aa.swipe.model.User
import com.aa.swipe.model.getDenominations
import com.aa.swipe.model.game.GamePrompt
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.user.model.UserAttributesInfoState
import com.aa.swipe.user.model.UserInformationPage
import com.aa.swipe.user.model.UserInformationPageState
import com.aa.swipe.user.model.UserPhotoState
import com.aa.swipe.util.RootsCountryToFlagMapping
import com.aa.swipe.util.Util
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.core.configuration.AppBehavior
import kotlin.random.Random

/**
 * Holds one user at a time; calling loadUser again replaces the user and rebuilds every page from
 * scratch.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class UserInformationViewModel : ViewModel() {

    /**
     * Set only by loadUser; any builder or getter called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var user: User
    private lateinit var config: AppBehavior

    /**
     * Each private mutable holder starts in its Loading state and is exposed read-only through the
     * paired LiveData, so only this class publishes new values.
     */
    private val mUserPhotoState = DefaultMutableLiveData<UserPhotoState>(UserPhotoState.Loading())
    val userPhotoState: LiveData<UserPhotoState> = mUserPhotoState

    private val mUserInformationPageState = DefaultMutableLiveData<UserInformationPageState>(UserInformationPageState.Loading())
    val userInformationPageState: LiveData<UserInformationPageState> = mUserInformationPageState

    private val mUserAttributesState = DefaultMutableLiveData<UserAttributesInfoState>(UserAttributesInfoState.Loading())
    val userAttributesInfoState: LiveData<UserAttributesInfoState> = mUserAttributesState
    /**
     * Cleared and refilled by buildPages and read by index in selectPage; it never holds more
     * entries than the user has photos.
     */
    private val userInformationPages = ArrayList<UserInformationPage>()
    /**
     * Chosen by loadGamePrompt and read by every page builder; null hides the game prompt on all
     * pages.
     */
    private var gamePrompt: GamePrompt? = null
    private var sticker: Sticker? = null

    fun loadUser(user: User, config: AppBehavior, extendedProfile: Boolean = false) {
        this.user = user
        this.config = config
        // The sticker and prompt are set before buildPages because each page captures their values
        // when it is built; reversing the order would build pages from the previous user's values.
        this.sticker = this.getFirstStickerWithText()
        loadGamePrompt()
        buildPages(extendedProfile)
        updateAttributesState()
        loadPhotos()
        // If no pages were built because the user has no photos, this leaves the page state as it
        // was.
        selectPage(0)
    }

    // Prefers a random mutual prompt of the first active game, otherwise any of its prompts
    fun loadGamePrompt() {
        if (AppFeatureFlag.GamesEnabled.enabled) {
            val prompts = user.activeGames
                ?.firstOrNull()
                ?.prompts
            val matchedPrompts = prompts
                ?.filter { it.mutual == true }
                ?.let { with(Util) { it.randomElementOrNull(Random) } }

            // If the mutual filter yields no pick, the choice falls back to the full prompt list;
            // when activeGames or its prompts are null, gamePrompt is set to null.
            gamePrompt = matchedPrompts ?: prompts
                ?.let { with(Util) { it.randomElementOrNull(Random) } }
        }
    }

    fun updateAttributesState() {
        // Publishes the full attribute list, including attributes with no responses;
        // buildAttributesPage does its own count of answered ones.
        mUserAttributesState.setValueOnMain(UserAttributesInfoState.AttributesLoaded(this.user.userProfileAttributes))
    }

    fun buildPages(extendedProfile: Boolean) {
        userInformationPages.clear()
        // In the standard layouts the photo count caps the pages at six; for example, four photos
        // with neither roots nor denominations give basic, faith, attributes, empty.
        val pageCount = user.photos.size

        if (extendedProfile) {
            // The extended profile gets one photo page per photo, with no cap.
            user.photos.forEach { _ ->
                userInformationPages.add(buildPhotoPage())
            }
        } else if (config.isRootsEnabled()) {
            if (pageCount >= 1) userInformationPages.add(buildBasicPage())
            if (pageCount >= 2) userInformationPages.add(buildDistancePage())
            if (pageCount >= 3) userInformationPages.add(buildFaithPage())
            if (pageCount >= 4) userInformationPages.add(buildAttributesPage())
            if (pageCount >= 5) userInformationPages.add(buildEmptyPage())
            if (pageCount >= 6) userInformationPages.add(buildEmptyPage())
        } else if (config.isDenominationsEnabled()) {
            if (pageCount >= 1) userInformationPages.add(buildBasicPage())
            if (pageCount >= 2) userInformationPages.add(buildDistancePage())
            if (pageCount >= 3) userInformationPages.add(buildFaithPage())
            if (pageCount >= 4) userInformationPages.add(buildAttributesPage())
            if (pageCount >= 5) userInformationPages.add(buildEmptyPage())
            if (pageCount >= 6) userInformationPages.add(buildEmptyPage())
        } else {
            // Without roots or denominations there is no distance page, so faith moves to second
            // place and empty pages fill the rest.
            if (pageCount >= 1) userInformationPages.add(buildBasicPage())
            if (pageCount >= 2) userInformationPages.add(buildFaithPage())
            if (pageCount >= 3) userInformationPages.add(buildAttributesPage())
            if (pageCount >= 4) userInformationPages.add(buildEmptyPage())
            if (pageCount >= 5) userInformationPages.add(buildEmptyPage())
            if (pageCount >= 6) userInformationPages.add(buildEmptyPage())
        }
    }

    fun hasVisiblePage(): Boolean {
        // Called by buildAttributesPage while the list is still being filled, so at most one page
        // ends up showing the attributes block.
        return userInformationPages.any { it.profileAttributesVisibility == View.VISIBLE }
    }

    fun selectPage(position: Int) {
        // A position at or past the end, or an empty list, publishes nothing.
        if (userInformationPages.isNotEmpty() && position < userInformationPages.size) {
            val page = userInformationPages[position]
            mUserInformationPageState.setValueOnMain(UserInformationPageState.PageLoaded(page))
        }
    }

    /**
     * With no photos, the photo view is hidden and the alternate view is shown, using an empty
     * list.
     */
    // The photo state carries the onboarding Gender (it picks the silhouette); the user's profile gender maps to it by value.
    private fun photoGender(): com.aa.swipe.onboarding.gender.model.Gender =
        com.aa.swipe.onboarding.gender.model.Gender.findByValue(user.gender.value)
            ?: com.aa.swipe.onboarding.gender.model.Gender.UNDEFINED

    fun loadPhotos() {
        if (user.photos.isNotEmpty()) {
            // The first visibility goes to the photo view and the second to the alternate view.
            mUserPhotoState.setValueOnMain(UserPhotoState.UserPhotosLoadedState(user.photos, photoGender(), View.VISIBLE, View.GONE))
        } else {
            val emptyList = ArrayList<Image>()
            mUserPhotoState.setValueOnMain(UserPhotoState.UserPhotosLoadedState(emptyList, photoGender(), View.GONE, View.VISIBLE))
        }
    }

    fun buildPhotoPage(): UserInformationPage {
        // Swaps to the extended layout and leaves every other page field at its constructor
        // default.
        return UserInformationPage(
            stickerVisibility = getStickerVisibility(),
            stickerText = getStickerText(),
            nameAndAgeText = getNameAndAge(),
            gamePromptVisibility = getGamePromptVisibility(),
            standardLayoutVisibility = View.GONE,
            extendedLayoutVisibility = View.VISIBLE
        )
    }

    fun buildEmptyPage(): UserInformationPage {
        // Only the shared header fields are set; all other fields keep their defaults.
        return UserInformationPage(
            stickerVisibility = getStickerVisibility(),
            stickerText = getStickerText(),
            nameAndAgeText = getNameAndAge(),
            gamePromptVisibility = getGamePromptVisibility()
        )
    }

    fun buildBasicPage(): UserInformationPage {
        // The priority is roots, then denominations, then distance; the roots page is chosen only
        // if the user actually has roots, otherwise the checks fall through.
        if (config.isRootsEnabled() && !user.roots.isNullOrEmpty()) {
            return UserInformationPage(
                stickerVisibility = getStickerVisibility(),
                stickerText = getStickerText(),
                nameAndAgeText = getNameAndAge(),
                gamePromptVisibility = getGamePromptVisibility(),
                gamePromptLayoutVisibility = getGamePromptVisibility(),
                isMutual = isMutual(),
                mutualResText = getMutualStringResource(),
                gamePromptText = getGamePromptText(),
                rootsVisibility = View.VISIBLE,
                rootData0 = getFirstRootFlagDrawable(),
                rootData1 = getSecondRootFlagDrawable()
            )
        }

        if (config.isDenominationsEnabled() && user.getDenominations(config.denominationAttributeID).isNotEmpty()) {
            // Two denominations named A and B become the label "A, B".
            val denomination = user.getDenominations(config.denominationAttributeID).map { x -> x.name }.joinToString(", ")
            return UserInformationPage(
                stickerVisibility = getStickerVisibility(),
                stickerText = getStickerText(),
                nameAndAgeText = getNameAndAge(),
                gamePromptVisibility = getGamePromptVisibility(),
                gamePromptLayoutVisibility = getGamePromptVisibility(),
                isMutual = isMutual(),
                mutualResText = getMutualStringResource(),
                gamePromptText = getGamePromptText(),
                topLabelRowVisibility = View.VISIBLE,
                topLabelRes = R.drawable.ic_denomination_new_user,
                topLabel = denomination,
                topLabelVisibility = true
            )
        }

        // The distance label row is always laid out, but the label itself shows only when
        // isWithinSearchDistance is true.
        return UserInformationPage(
            stickerVisibility = getStickerVisibility(),
            stickerText = getStickerText(),
            nameAndAgeText = getNameAndAge(),
            gamePromptVisibility = getGamePromptVisibility(),
            gamePromptLayoutVisibility = getGamePromptVisibility(),
            isMutual = isMutual(),
            mutualResText = getMutualStringResource(),
            gamePromptText = getGamePromptText(),
            topLabelRowVisibility = View.VISIBLE,
            topLabelRes = getDistanceIcon(),
            topLabel = getDistanceText(),
            topLabelVisibility = isWithinSearchDistance()
        )
    }


    fun buildDistancePage(): UserInformationPage {
        // Unlike the basic page, this page sets no game prompt text, layout or mutual flag.
        return UserInformationPage(
            stickerVisibility = getStickerVisibility(),
            stickerText = getStickerText(),
            nameAndAgeText = getNameAndAge(),
            gamePromptVisibility = getGamePromptVisibility(),
            topLabelRowVisibility = View.VISIBLE,
            topLabelRes = getDistanceIcon(),
            topLabel = getDistanceText(),
            topLabelVisibility = isWithinSearchDistance()
        )
    }

    fun buildFaithPage(): UserInformationPage {
        val faithStatement = user.faithStatement
        // The priority is the faith statement, then about-me text, then the attributes page.
        if (faithStatement.isNullOrEmpty().not()) {
            return UserInformationPage(
                stickerVisibility = getStickerVisibility(),
                stickerText = getStickerText(),
                nameAndAgeText = getNameAndAge(),
                gamePromptVisibility = getGamePromptVisibility(),
                topLabelRowVisibility = View.VISIBLE,
                topLabelRes = R.drawable.ic_faith_statement_new_user,
                topLabel = faithStatement
            )
        }

        val content = user.aboutMe
        return if (content.isNullOrEmpty().not()) {
            UserInformationPage(
                stickerVisibility = getStickerVisibility(),
                stickerText = getStickerText(),
                nameAndAgeText = getNameAndAge(),
                gamePromptVisibility = getGamePromptVisibility(),
                topLabelRowVisibility = View.VISIBLE,
                topLabelRes = R.drawable.ic_star,
                topLabel = content
            )
        } else {
            // This fallback can still return an empty page if no attributes are answered or
            // another page already shows them.
            buildAttributesPage()
        }
    }

    fun buildAttributesPage(): UserInformationPage {
        // Counts only the attributes that have at least one response.
        val visibleCount = user.userProfileAttributes.count { it.responses.isNotEmpty() }

        // For example, a fourth page reached after the faith page already fell back to attributes
        // finds hasVisiblePage true and becomes empty.
        if (visibleCount == 0 || hasVisiblePage()) {
            return buildEmptyPage()
        }

        return UserInformationPage(
            stickerVisibility = getStickerVisibility(),
            stickerText = getStickerText(),
            nameAndAgeText = getNameAndAge(),
            gamePromptVisibility = getGamePromptVisibility(),
            profileAttributesVisibility = View.VISIBLE
        )
    }

    fun getDistanceText(): String {
        // Exactly 1 uses the singular string; every other value is formatted into the plural
        // string.
        return if (user.distance == 1) {
            SwipeApplication.getInstance().getString(R.string.mile_away)
        } else {
            SwipeApplication.getInstance().getString(R.string.miles_away, user.distance)
        }
    }

    fun getNameAndAge(): String {
        // A null age counts as 0, so only the name is shown, and a null name becomes an empty
        // string.
        return if ((user.age ?: 0) > 0) {
            user.name + ", " + user.age
        } else {
            user.name ?: ""
        }
    }

    /**
     * A missing first root passes null, which getFlagDrawable turns into the transparent drawable.
     */
    fun getFirstRootFlagDrawable(): Int =
        getFlagDrawable(user.roots?.firstOrNull())

    /**
     * Users with a single root get the transparent drawable in the second slot.
     */
    fun getSecondRootFlagDrawable(): Int =
        getFlagDrawable(user.roots?.getOrNull(1))

    fun getMutualStringResource(): Int =
        if (user.isSelf || gamePrompt?.mutual == false) R.string.games_profile_non_mutual_yes else R.string.games_profile_mutual_yes

    fun getGamePromptVisibility(): Int =
        if (gamePrompt != null) View.VISIBLE else View.GONE

    fun getGamePromptText(): String {
        // Falls back to an empty string when there is no prompt or the prompt has no text.
        return if (getGamePromptVisibility() == View.VISIBLE) gamePrompt?.text ?: ""
        else ""
    }

    fun isMutual(): Boolean {
        // Unlike getMutualStringResource, a null mutual flag yields false here.
        return getGamePromptVisibility() == View.VISIBLE && gamePrompt?.mutual == true && user.isSelf.not()
    }

    fun getDistanceIcon(): Int =
        if (isWithinSearchDistance()) R.drawable.ic_distance_inside else R.drawable.ic_distance_outside

    fun getStickerText(): String? {
        // Both the build-time flag and the remote config value must be on; the sticker's URL is
        // used as the text.
        return if (AppFeatureFlag.StickersEnabled.enabled && FeatureConfigManager.stickersEnabled.value) {
            sticker?.stickerUrl
        } else {
            null
        }
    }

    fun getStickerVisibility(): Int {
        return if (AppFeatureFlag.StickersEnabled.enabled && FeatureConfigManager.stickersEnabled.value && sticker != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun isWithinSearchDistance(): Boolean {
        // Outside the SearchDistance cohort this is always false, so the outside icon is shown and
        // the label is hidden. Inside it, self profiles always count as within distance.
        return ABTest.SearchDistance.findActiveCohort() == TestCohort.SearchDistance && (user.inSearchDistance == true || user.isSelf)
    }

    fun getFirstStickerWithText(): Sticker? {
        // Returns the first sticker whose selectedPosition is set, or null if there is none or the
        // list is null.
        return user.userStickers?.find { it.selectedPosition != null }
    }

    fun getFlagDrawable(root: Root?): Int {
        return if (config.isRootsEnabled()) {
            // A null root or rootsId looks up -1, and any key without a flag falls back to the
            // transparent drawable; createFlagMap is called on every lookup.
            RootsCountryToFlagMapping.createFlagMap().get(root?.rootsId ?: -1)
                ?: R.drawable.transparent_drawable
        } else {
            R.drawable.transparent_drawable
        }
    }
}

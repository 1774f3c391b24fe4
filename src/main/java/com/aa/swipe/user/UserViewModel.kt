/*
 * Presents one User's profile to a bound view: display strings for name, roots, denominations,
 * distance and prompts, gated by AppBehavior flags read once at construction, plus a
 * live-broadcast indicator state. Assigning a user with a different id resets per-user state and
 * notifies the view. The indicator state is filled by refreshLiveFollower, whose job runs on a
 * main-dispatched scope from a Hilt entry point and logs analytics on its io context;
 * followLiveUser then marks the user followed. Jobs are cancelled on each reset and on destroy.
 */
package com.aa.swipe.user

import analytics.events.AnalyticsEvent
import analytics.AnalyticsKeys
import com.aa.swipe.core.viewModel.BaseViewModel
import com.aa.swipe.core.configuration.AppBehavior
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.model.QuestionPrompt
import com.aa.swipe.model.Root
import com.aa.swipe.model.User
import com.aa.swipe.model.getDenominations
import com.aa.swipe.model.game.GamePrompt
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Constants
import com.aa.swipe.util.RootsCountryToFlagMapping
import com.aa.swipe.util.Util
import com.aa.swipe.util.anyMatch
import com.aa.swipe.R
import dagger.hilt.android.EntryPointAccessors
import kotlin.random.Random
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
@FlowPreview
class UserViewModel(user: User, config: AppBehavior) : BaseViewModel() {
    /**
     * A User with the same id is ignored: the old object stays and no change fires; only a new id
     * replaces it, resets state and notifies.
     */
    var user: User = user
        set(value) {
            if (value.id != field.id) {
                // Assigned before resetState, because resetState picks a prompt from the new user.
                field = value
                resetState()
                notifyChange()
            }
        }

    /**
     * Prompt picked for the current user; it changes only when resetState runs.
     */
    private var selectedTragosPrompt: GamePrompt? = null

    /**
     * Config flags are copied once here, so later changes to config are not seen by this instance.
     */
    val rootsEnabled = config.isRootsEnabled()
    val denominationsEnabled = config.isDenominationsEnabled()
    private val denominationAttributeId = config.denominationAttributeID
    val faithStatementEnabled = config.isFaithStatementEnabled()
    private val rootsOrDenominationEnabled = rootsEnabled || denominationsEnabled

    /**
     * Flag drawable for the given root, or a transparent drawable when roots are disabled or unmapped
     */
    fun getRootFlagResId(root: Root?): Int {
        var flagResId = R.drawable.transparent_drawable
        if (rootsEnabled) {
            val rootsCountryToFlagMapping = RootsCountryToFlagMapping.createFlagMap()
            // A null root is looked up as id -1; any id without an entry falls back to the
            // transparent drawable.
            val rootId = root?.rootsId ?: -1
            flagResId = rootsCountryToFlagMapping[rootId] ?: R.drawable.transparent_drawable
        }
        return flagResId
    }

    /**
     * True only inside the SearchDistance cohort with inSearchDistance exactly true; a null flag
     * counts as false.
     */
    fun getIsInSearchDistance(): Boolean {
        val cohort = ABTest.SearchDistance.findActiveCohort()
        return cohort == TestCohort.SearchDistance && user.inSearchDistance == true
    }

    fun getDisplayName(appendSuffix: Boolean): String {
        // A null age counts as 0, so no suffix is added; for name "Sam" and age 30 with
        // appendSuffix the result is "Sam, ".
        val suffix = if (appendSuffix && (user.age ?: 0) > 0) ", " else ""
        return user.name + suffix
    }

    fun selectRandomTragosPrompt() {
        val prompts = user.activeGames?.firstOrNull()?.prompts
        // Mutual prompts are preferred; when that pick yields null, the elvis picks from all
        // prompts. The result is null when the user has no active game.
        selectedTragosPrompt = prompts?.let { with(Util) { it.filter { prompt -> prompt.mutual == true }.randomElementOrNull(Random.Default) } }
            ?: prompts?.let { with(Util) { it.randomElementOrNull(Random.Default) } }
    }

    var isLiveIndicatorEnabled: Boolean = false
        private set
    var showLiveIndicatorPopup: Boolean = false
        private set
    var isUserFollowing: Boolean? = null
        private set

    /**
     * Called from init and the user setter; it clears indicator flags but does not call
     * notifyChange itself.
     */
    fun resetState() {
        selectRandomTragosPrompt()
        cancelLiveJobs()
        showLiveIndicatorPopup = false
        isLiveIndicatorEnabled = false
        isUserFollowing = null
    }

    /**
     * Runs before the job fields declared further down are initialized; they are still null, so
     * the cancel calls do nothing here.
     */
    init {
        resetState()
    }

    val roots: String
        get() {
            if (!rootsEnabled) {
                return ""
            }
            // For roots named A and B this gives "A, B".
            return user.roots.orEmpty().joinToString(", ") { it.rootsName.toString() }
        }

    fun getFirstRootName(): String {
        if (!rootsEnabled) {
            return ""
        }
        return user.roots?.firstOrNull()?.rootsName ?: ""
    }

    fun getFirstRootFlagResId(): Int {
        return getRootFlagResId(user.roots?.firstOrNull())
    }

    fun getSecondRootName(): String {
        if (!rootsEnabled) {
            return ""
        }
        // Empty when the user has fewer than two roots.
        return user.roots?.getOrNull(1)?.rootsName ?: ""
    }

    fun getSecondRootFlagResId(): Int {
        return getRootFlagResId(user.roots?.getOrNull(1))
    }

    /**
     * Outside the cohort every user counts as in range; inside it, only an explicit true does.
     */
    val searchDistance: Boolean
        get() {
            if (ABTest.SearchDistance.findActiveCohort() == TestCohort.SearchDistance) {
                return user.inSearchDistance == true
            }
            return true
        }

    fun getDistanceText(): String {
        val distance = user.distance
        // Only exactly 1 gets the singular string; any other value, 0 included, is formatted into
        // the plural string.
        return if (distance == 1) {
            SwipeApplication.getInstance().getString(R.string.mile_away)
        } else SwipeApplication.getInstance()
            .getString(R.string.miles_away, distance)
    }

    val firstPromptText: String
        get() = getQuestionPrompts()?.firstOrNull()?.promptText ?: ""

    fun getQuestionPrompts(): List<QuestionPrompt>? {
        // Only the first community experience supplies prompts; null when there is none.
        return user.userCommunityXps.firstOrNull()?.questionPrompts
    }

    fun getHasCommunityXp(): Boolean {
        // Needs both the member-level Valentines flag and at least one community experience on the
        // user.
        return MemberManager.hasValentines() && user.userCommunityXps.isNotEmpty()
    }

    fun getIsValentinesActive(): Boolean {
        return isXpActive(ActiveExperience.VALENTINES) || isXpActive(ActiveExperience.VALENTINES_2021)
    }

    val isValentinesEnabled: Boolean
        get() = getIsValentinesActive()

    val isRootsText: Boolean
        get() = rootsEnabled && roots.isNotEmpty()

    /**
     * Denominations are hidden while a Valentines experience is active.
     */
    val isShouldShowDenominations: Boolean
        get() = denominationsEnabled && denominations.isNotEmpty() && !isValentinesEnabled

    val genderIdentities: Boolean
        get() = !(user.genderIdentities?.responses.isNullOrEmpty())

    private fun isXpActive(xp: Experience): Boolean {
        return user.userCommunityXps.anyMatch {
            // Case-sensitive match of each experience id against the campaign id.
            it.communityExperienceId.equals(xp.campaignId, ignoreCase = false)
        }
    }
    
    val isProfileExtrasVisible: Boolean
        get() {
            return isOtherUser && (rootsEnabled || faithStatementEnabled)
        }
    
    val isOtherUser: Boolean
        get() = user.isSelf.not()

    private fun trackDisplayedUserEvent(displayedUser: User, eventType: AnalyticsEvent) {
        val map = mutableMapOf<String, String>()
        // Pairs the signed-in user's id from prefs with the displayed user's id.
        map[AnalyticsKeys.USER_ID] = Constants.prefsUserId
        map[AnalyticsKeys.DISPLAYED_USER_ID] = displayedUser.id
        AnalyticsUtil.logEvent("MainActivity", eventType, map)
    }

    val denominations: String
        get() {
            if (!denominationsEnabled) {
                return ""
            }
            // Only denominations under the configured attribute id are joined.
            return user.getDenominations(denominationAttributeId).joinToString(", ") { it.name.toString() }
        }

    override fun destroy() {
        super.destroy()
        cancelLiveJobs()
    }

    /**
     * Latest follow request job; isFollowingLiveUser holds the latest check job.
     */
    var followLiveUserJob: Job? = null
    var isFollowingLiveUser: Job? = null

    /**
     * Resolved from the application on first use.
     */
    val entryPoint: UserViewModelEntryPoint by lazy {
        EntryPointAccessors.fromApplication(SwipeApplication.getInstance(), UserViewModelEntryPoint::class.java)
    }

    /**
     * Checks if user is broadcasting
     * If user broadcasts and the live user indicator popup has not been viewed for the selected user
     * then a users watch live account will be popped up
     */
    fun refreshLiveFollower() {
        checkLiveFollower()
    }

    /**
     * Cancel recent jobs
     */
    fun cancelLiveJobs() {
        followLiveUserJob?.cancel()
        followLiveUserJob = null

        isFollowingLiveUser?.cancel()
        isFollowingLiveUser = null
    }

    /**
     * Starts a job that checks whether a user is broadcasting
     */
    private fun checkLiveFollower() {
        val scope = entryPoint.scope()
        // Without an indicator the method returns and leaves the current state untouched.
        val indicator = entryPoint.followLiveUserIndicator() ?: return
        // Captured so the job keeps working on the user it started for, even if user is
        // reassigned.
        val localUser = user

        // Cancels any earlier check so its results do not overwrite this one.
        isFollowingLiveUser?.cancel()

        isFollowingLiveUser = scope.main.launch {
            if (!indicator.isEnabled(localUser)) {
                // show not enabled
                if (isLiveIndicatorEnabled || showLiveIndicatorPopup || isUserFollowing != null) {
                    isLiveIndicatorEnabled = false
                    showLiveIndicatorPopup = false
                    isUserFollowing = null
                    notifyChange()
                }
                return@launch
            }

            withContext(scope.ioContext) {
                trackDisplayedUserEvent(localUser, AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_SHOWN)
            }
            isLiveIndicatorEnabled = true
            isUserFollowing = indicator.isFollowing(localUser)
            // When the popup is to be shown, it is disabled for this user through the indicator
            // right away.
            showLiveIndicatorPopup = indicator.isPopupEnabled(localUser)
            if (showLiveIndicatorPopup) {
                indicator.disablePopUp(localUser)
            }
            notifyChange()
        }
    }

    /**
     * Follow a user that is broadcasting
     */
    fun followLiveUser(user: User) {
        // Skipped only when following is known to be true; a null state still sends the request.
        if (isUserFollowing == true) {
            return
        }

        val scope = entryPoint.scope()
        val indicator = entryPoint.followLiveUserIndicator() ?: return

        followLiveUserJob?.cancel()
        followLiveUserJob = scope.main.launch {
            // State changes only when the follow succeeds; on failure the flags and the popup stay
            // as they were.
            if (indicator.followUser(user)) {
                withContext(scope.ioContext) {
                    trackDisplayedUserEvent(user, AnalyticsEvent.LIVESTREAM_FOLLOW_LIVE_INDICATOR_TAPPED)
                }
                isUserFollowing = true
                showLiveIndicatorPopup = false
                notifyChange()
            }
        }
    }

    companion object {
        private val TAG = UserViewModel::class.java.name
    }
}

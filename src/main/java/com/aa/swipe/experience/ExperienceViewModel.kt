package com.aa.swipe.experience

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.experience.provider.ExperienceProvider
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.main.MemberManager
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class ExperienceViewModel @Inject constructor(
    private val repo: ExperienceRepo,
    private val swipeCountManager: SwipeCountManager,
    private val additionalExperienceProvider: AdditionalExperienceProvider?
) : ViewModel() {

    companion object {
        /**
         * Starting at -1 lets a first count of 0 pass the jump check, since 0 - (-1) = 1.
         */
        private const val DEFAULT_SELECTION = -1L
    }

    // Current Root of the tabs
    private var rootViewActive = false

    private val mActiveExperience = DefaultMutableLiveData<RetrofitResult<ExperienceProvider?>>(RetrofitResult.loading())

    val activeExperience: LiveData<RetrofitResult<ExperienceProvider?>> = mActiveExperience

    // We may have multiple eligible experiences available at a time
    private val activeExperiences = mutableListOf<ExperienceProvider>()

    /**
     * Stands in for experiences whose rules do not require a fetched response.
     */
    private val blankResponse = CommunityXpResponse("","","",-1,"", null, null, emptyArray())

    private var lastSwipeCount = DEFAULT_SELECTION

    var scope = viewModelScope
        private set

    private var trackSwipeCounts = true

    private var experiencesShownThisSession = 0

    /*
        XP launched, take action to accommodate
            reset swipe count
            increment experiences shown this session
            set updated result
     */
    fun acknowledgeProviderLaunch() {
        swipeCountManager.resetExperienceSwipeCount()
        experiencesShownThisSession++
        activeExperience.value?.data?.let { provider ->
            scope.launch {
                // Publishes the same provider again so observers get a fresh value after launch.
                mActiveExperience.setValueOnMain(RetrofitResult.successRemote(provider))
            }
        }
    }

    fun addExperienceProvider(
        context: Context,
        experience: Experience,
        response: CommunityXpResponse) {
        experience.getProvider(context, response)?.let {
            activeExperiences.add(it)
        }
    }

    /**
     * Loads the active experiences, recreating the scope if it was cancelled
     */
    fun fetchExperiences(context: Context?) {
        if (context == null) {
            return // bail
        }
        // The replacement scope runs on Dispatchers.Main and is not tied to viewModelScope;
        // onCleared cancels whichever scope is current.
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main)
        }
        scope.launch {
            // Set result to loading to communicate the asynchronous aspect to view model
            mActiveExperience.setValueOnMain(RetrofitResult.loading())

            // Wait for the first member emission before building the experiences
            MemberManager.balancesSubjectFlow.first()

            getCommunityXpQuestion(context)
        }
    }

    /*
        - Additional experiences are handled first, then the built-in ones
        - Attempt to create a provider for each experience
        - Publish the first active experience
     */
    private suspend fun getCommunityXpQuestion(context: Context) {
        // Cleared first so a repeated fetch does not append duplicate providers.
        activeExperiences.clear()

        // Additional experiences are added first, so firstOrNull picks them ahead of the built-in
        // ones.
        additionalExperienceProvider?.additionalActiveExperiences()?.let {
            for (xp in it) {
                handleValidExperience(context, xp)
            }
        }

        // Check native / built-in defined experiences
        val providedExperiences = ActiveExperience.getAvailableExperiences()

        for (experience in providedExperiences) {
            handleValidExperience(context, experience)
        }

        updateActiveExperience(true)
    }

    fun isRootViewActive() = rootViewActive

    suspend fun updateActiveExperience(sendErrorOnNull: Boolean) {
        activeExperiences.firstOrNull()?.let { first ->
            // Do not update active provider if experience is unchanged
            if (first.getExperience().key != activeExperience.value?.data?.getExperience()?.key) {
                mActiveExperience.setValueOnMain(RetrofitResult.successRemote(first))

                   // collect keeps running while the scope is active, so this call and its caller
                   // do not return after a new provider is published.
                   swipeCountManager.getExperienceSwipeCount().collect {
                       coroutineContext.ensureActive()
                       val swipeCount = it.toInt()
                       if (isRootViewActive()) {
                           handleSwipeCount(swipeCount.toLong())
                       }
                   }
            }
        } ?: run {
            // The removal path passes false, so removing the last experience does not publish an
            // error.
            if (sendErrorOnNull) {
                mActiveExperience.setValueOnMain(RetrofitResult.error("Error in loading community experience"))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun handleSwipeCount(swipeCount: Long) {
        // Only process updates to the experience swipe count when the count has changed
        if (swipeCount != lastSwipeCount) {
            Logger.log("Experience Swipe Count: $swipeCount")

            // Ignore jumps of more than one swipe
            if (trackSwipeCounts && (swipeCount - lastSwipeCount > 1)) {
                lastSwipeCount = swipeCount
                return
            }

            lastSwipeCount = swipeCount
            // A count of 0 only records the baseline and never asks a provider whether it can
            // show.
            if (swipeCount == 0L) {
                return
            }
            scope.launch {
                activeExperiences.firstOrNull { it.canShowExperience(swipeCount) }?.run {
                    mActiveExperience.setValueOnMain(RetrofitResult.successLocal(this))
                }
            }
        }
    }

    private suspend fun handleValidExperience(context: Context, experience: Experience) {
        try {
            if (!experience.rules.requiresXpResponse) {
                addExperienceProvider(context, experience, blankResponse)
            } else {
                val communityXPResult = repo.fetchCommunityXp(experience.campaignId)

                if (communityXPResult.status == RetrofitResult.Status.SUCCESS_REMOTE) {
                    // Each item in the response adds its own provider for the same experience.
                    communityXPResult.data?.filterNotNull()?.forEach { addExperienceProvider(context, experience, it) }
                }
            }
        } catch (t: Throwable) {
            Logger.tag("ExperienceViewModel").error(t)
        }
    }

    // Returns null when no active experience matches the key
    fun findActiveExperience(key: String): ExperienceProvider? {
        // Keys match case-insensitively, as in removeExperienceFromActiveList.
        return activeExperiences.firstOrNull { it.getExperience().key.equals(key, true) }
    }

    /**
     * The removal of items from the active experience list may have an effect on future state changing when the swipe count increases
     * make sure we run / launch with other active experiences if there are any
     */
    fun removeExperienceFromActiveList(key: String) {
        val index = activeExperiences.indexOfFirst { it.getExperience().key.equals(key, true)}
        // indexOfFirst returns -1 when no key matches, and that case publishes a cancelled result
        // instead.
        if (index in 0 until activeExperiences.size) {
            activeExperiences.removeAt(index)
            scope.launch {
                updateActiveExperience(false)
            }
        } else {
            mActiveExperience.setValueOnMain(RetrofitResult.cancelled())
        }
    }

    fun setRootViewActive(rootViewActive: Boolean) {
        this.rootViewActive = rootViewActive
    }

    /**
     * Fetches the experience and shows it right away if it can be shown; resolves to whether it was shown
     */
    fun maybeLaunchExperienceAsync(context: Context?, experience: ActiveExperience): Deferred<Boolean> = scope.async {
        if (context == null) {
            return@async false
        }

        val fullResponse = repo.fetchCommunityXp(experience.campaignId)

        if (fullResponse.status != RetrofitResult.Status.SUCCESS_REMOTE) {
            return@async false
        }

        val response = fullResponse.data?.firstOrNull()
        experience.getProvider(context, response)?.let { experienceProvider ->
            if (experienceProvider.canShowExperience(experience.rules.showAfterSwipes + 1L)) {
                // A context that is not an AppCompatActivity is passed as null.
                return@async experienceProvider.maybeShowExperience(context as? AppCompatActivity, null)
            }
        }
        false
    }
}

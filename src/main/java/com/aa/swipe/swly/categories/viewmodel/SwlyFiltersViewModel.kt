package com.aa.swipe.swly.categories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.data.repo.SWLYRepository
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.model.SwlyFiltersCommand
import com.aa.swipe.swly.categories.model.SwlyFiltersState
import com.aa.swipe.util.setValueOnMain
import com.xw.repo.BubbleSeekBar
import dagger.hilt.android.lifecycle.HiltViewModel
import io.apptik.widget.MultiSlider
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import timber.log.Timber

@HiltViewModel
@FlowPreview
@ExperimentalCoroutinesApi
class SwlyFiltersViewModel @Inject constructor(
    private val appConfig: AppConfiguration,
    private val eventTrackingManager: EventTrackingManager,
    private val swlyRepository: SWLYRepository,
) : MviViewModel<SwlyFiltersState>(SwlyFiltersState.Loading) {

    companion object {
        /**
         * Also sent as the screen id on every tracked event.
         */
        internal const val TAG = "Swly_M4_Filters"

        // maximum age; a max age filter at this value means no limit
        internal const val MAX_AGE_CONFIG = 100

        // minimum age; a min age filter at this value means no limit
        internal const val MIN_AGE_CONFIG = 18

        // tracked distance value when no max distance is set
        internal const val MAX_DISTANCE: String = "max"

        // default category, used to clear the category selection
        internal const val FILTERS_DEFAULT_CATEGORY = 0

        // the default values for all the filter options
        private val FILTERS_DEFAULT_MIN_AGE = null
        private val FILTERS_DEFAULT_MAX_AGE = null
        private val FILTERS_DEFAULT_MAX_DISTANCE = null
        private val FILTERS_DEFAULT_CACHE_ID = null
    }

    // selected minimum age for filter. null implies default min age of 18.
    private var minAge: Int? = FILTERS_DEFAULT_MIN_AGE

    // selected maximum age for filter. null implies default max age of 100.
    private var maxAge: Int? = FILTERS_DEFAULT_MAX_AGE

    // selected max distance for filter. null implies use default max distance.
    private var maxDistance: Int? = FILTERS_DEFAULT_MAX_DISTANCE

    // temporary filter min age
    val tempMinAge: MutableLiveData<Int?> = MutableLiveData(null)

    // temporary filter max age
    val tempMaxAge: MutableLiveData<Int?> = MutableLiveData(null)

    // temporary filter max distance
    var tempMaxDistance: Int? = null

    /**
     * This is the number of gaps between increments; four entries give three sections.
     */
    val sectionCount = appConfig.distanceIncrements.value.orEmpty().size - 1

    val minDistanceConfig = appConfig.distanceIncrements.value.orEmpty().getOrElse(0) { "0" }.toFloat()

    /**
     * The step size comes from the first two entries only, so the range assumes evenly spaced
     * increments.
     */
    private val interval = appConfig.distanceIncrements.value.orEmpty().getOrElse(1) { "0" }.toFloat() - minDistanceConfig

    /**
     * The top of the distance range is one step past the second-to-last increment, so the last
     * entry is never parsed. With increments "10", "20", "30", "40": min 10, interval 10, max 30 +
     * 10 = 40. Every entry read must parse as a float or construction throws.
     */
    val maxDistanceConfig = appConfig.distanceIncrements.value.orEmpty().getOrElse(
        appConfig.distanceIncrements.value.orEmpty().size - 2
    ) { "0" }.toFloat() + interval

    private var cacheId: String? = FILTERS_DEFAULT_CACHE_ID

    private var filteredCategory = FILTERS_DEFAULT_CATEGORY
    val selectedCategoryId: Int get() = filteredCategory

    private var imageWidth = 0

    /**
     * This runs during construction after the filter fields above, which all start null, so it
     * starts false.
     */
    val globalFilterEnabled: MutableLiveData<Boolean> = MutableLiveData(hasActiveFilters())

    val onProgressChangedListener =
        object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
                // This is only recorded here; the committed filter changes in applyGlobalFilters.
                tempMaxDistance = progress
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
            }
        }

    /**
     * Both thumbs are read on every move, so both temporary ages stay in step whichever thumb
     * moved.
     */
    val onThumbValueChangeListener =
        MultiSlider.OnThumbValueChangeListener { multiSlider, thumb, thumbIndex, value ->
            tempMinAge.setValueOnMain(multiSlider?.getThumb(0)?.value)
            tempMaxAge.setValueOnMain(multiSlider?.getThumb(1)?.value)
        }

    /**
     * Tracks event based on features for global/category filter change
     *
     * Events are:
     *      SWLY_M4_GLOBAL_FILTER_MODIFIED, SWLY_M4_GLOBAL_FILTER_ON, SWLY_M4_CATEGORY_TAPPED, SWLY_M4_EMPTY_STATE
     *
     * @param eventType - event keys
     * @param displayName - category name
     */
    fun trackEvent(eventType: AnalyticsEvent, displayName: String = "") {
        val eventDataSet = mutableMapOf<String, String>()

        eventDataSet[AnalyticsKeys.SCREEN_ID] = TAG

        when (eventType) {
            AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_MODIFIED -> {
                // Unset ages are tracked as the range bounds and an unset distance as "max".
                eventDataSet[AnalyticsKeys.SWLY_GLOBAL_FILTER_MIN_AGE] =
                    (minAge ?: MIN_AGE_CONFIG).toString()
                eventDataSet[AnalyticsKeys.SWLY_GLOBAL_FILTER_MAX_AGE] =
                    (maxAge ?: MAX_AGE_CONFIG).toString()
                eventDataSet[AnalyticsKeys.SWLY_GLOBAL_FILTER_DISTANCE] =
                    (maxDistance ?: MAX_DISTANCE).toString()
            }

            AnalyticsEvent.SWLY_M4_CATEGORY_TAPPED -> {
                eventDataSet[AnalyticsKeys.SWLY_FILTERS_CATEGORY] = displayName
            }

            else -> { /* No-op */
            }
        }

        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(eventType)
                .setParams(eventDataSet)
                .build(),
        )
    }

    /**
     * Whether the category filter is enabled, based on the SwlyRedesignM4 feature flag
     * and the category filter configuration
     */
    fun isCategoryFilterEnabled() = AppFeatureFlag.SwlyRedesignM4.enabled &&
        appConfig.swlyCategoryFilterEnabled.value

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is SwlyFiltersAction.SwlyCategorySelected -> {
                // A repeated tap on the selected category neither reloads nor tracks.
                if (action.category == filteredCategory) {
                    Timber.d("category already selected -- no action")
                    return
                }

                filteredCategory = action.category

                loadUsers()
                // The category id, not a name, is sent as the tracked category.
                trackEvent(AnalyticsEvent.SWLY_M4_CATEGORY_TAPPED, action.category.toString())
            }

            is SwlyFiltersAction.SwlyGlobalFilterSelected -> {
                // If not an Elite user, navigate to the Elite card to upsell
                if (!MemberManager.isElite) {
                    // Members who are not Elite never see the filter sheet.
                    dispatchCommand(SwlyFiltersCommand.NavigateToEliteCard)
                    return
                }

                // The sheet opens with the committed values; null leaves a slider at its end.
                dispatchCommand(
                    SwlyFiltersCommand.ShowGlobalFilters(
                        maxDistance?.toFloat(), minAge, maxAge,
                    ),
                )
            }

            is SwlyFiltersAction.ApplyGlobalFilter -> applyGlobalFilters()
            is SwlyFiltersAction.ClearGlobalFilters -> clearGlobalFilters()
            is SwlyFiltersAction.CloseGlobalFilters -> dispatchCommand(SwlyFiltersCommand.CloseGlobalFilters)
        }
    }

    /**
     * Applies the temporary filter values, tracks the change, reloads the users
     * and closes the global filters.
     */
    suspend fun applyGlobalFilters() {
        val locMaxDistance = tempMaxDistance
        val locMinAge = tempMinAge.value
        val locMaxAge = tempMaxAge.value
        // A value at the top of its range is stored as null, meaning no limit, so hasActiveFilters
        // stays false when the sliders sit at their ends.
        maxDistance = if (locMaxDistance == maxDistanceConfig.toInt()) null else locMaxDistance
        minAge = if (locMinAge == MIN_AGE_CONFIG) null else locMinAge
        maxAge = if (locMaxAge == MAX_AGE_CONFIG) null else locMaxAge

        val enableFilterButton = hasActiveFilters()

        globalFilterEnabled.setValueOnMain(enableFilterButton)

        // Nothing is tracked when every value was set back to its bound.
        if (enableFilterButton) {
            trackEvent(AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_MODIFIED)
            trackEvent(AnalyticsEvent.SWLY_M4_GLOBAL_FILTER_ON)
        }

        // The first page is requested with the new filters before the sheet closes.
        loadUsers()
        dispatchCommand(SwlyFiltersCommand.CloseGlobalFilters)
    }

    /**
     * Click handler for clear button in global filter. It sets null to min, max and distance,
     * closes the global filters and then loads the users
     */
    suspend fun clearGlobalFilters() {
        minAge = FILTERS_DEFAULT_MIN_AGE
        maxAge = FILTERS_DEFAULT_MAX_AGE
        maxDistance = FILTERS_DEFAULT_MAX_DISTANCE
        globalFilterEnabled.setValueOnMain(hasActiveFilters())

        // The temporary slider values are left unchanged here.
        dispatchCommand(SwlyFiltersCommand.CloseGlobalFilters)
        loadUsers()
    }

    /**
     * Resets the filters and loads the first page of users
     */
    fun start(imageWidth: Int) {
        this.imageWidth = imageWidth

        // Paging stays stopped until the first page sets a cache id.
        cacheId = FILTERS_DEFAULT_CACHE_ID
        maxDistance = FILTERS_DEFAULT_MAX_DISTANCE
        minAge = FILTERS_DEFAULT_MIN_AGE
        maxAge = FILTERS_DEFAULT_MAX_AGE
        filteredCategory = FILTERS_DEFAULT_CATEGORY

        viewModelScope.launch {
            loadUsers()
        }
    }

    fun hasActiveFilters(): Boolean = minAge != null || maxAge != null || maxDistance != null

    /**
     * Load the next page of users from the repository if it exists.
     */
    fun loadNextUsers() {
        // A local copy lets the null check hold for the call below, since the property can change.
        val cacheId = cacheId

        // make sure to use last cache id when loading next page
        if (cacheId == null) {
            // A null cache id stops paging, whether no page has loaded or the last one returned
            // none.
            Timber.e("User has already reached end of paginated results -- no action")

            return
        }

        swlyRepository.getNextPageOfUsers(
            imageWidth, cacheId, minAge, maxAge, maxDistance, filteredCategory,
        ) {
            // On failure the first page is loaded again, resetting the list instead of appending.
            viewModelScope.launch {
                val body = it.data

                if (it.isSuccess && body != null) {
                    // Each page's cache id replaces the previous one for the next request.
                    this@SwlyFiltersViewModel.cacheId = body.cacheId

                    dispatchCommand(SwlyFiltersCommand.AddUsersToBottom(body.users))
                } else {
                    // retry fetching from the first page
                    loadUsers()
                }
            }
        }
    }

    /**
     * Load the first page of users from the repository
     */
    fun loadUsers() {
        // Values at or past the bounds are dropped before the request, so a bound value and null
        // send the same query.
        val minAge = minAge?.takeIf { it > MIN_AGE_CONFIG }
        val maxAge = maxAge?.takeIf { it < MAX_AGE_CONFIG }
        val maxDistance =
            maxDistance?.takeIf {
                it < maxDistanceConfig.toInt()
            }

        // On failure this Loading state stays in place and only the error dialog is shown.
        updateState(SwlyFiltersState.Loading)

        swlyRepository.getUsers(
            imageWidth, minAge, maxAge, maxDistance, filteredCategory,
        ) {
            viewModelScope.launch {
                val body = it.data

                if (!it.isSuccess || body == null) {
                    dispatchCommand(SwlyFiltersCommand.ShowErrorDialog)
                } else {
                    cacheId = body.cacheId

                    updateState(SwlyFiltersState.OnSuccess)
                    // Categories are sent as an empty list when the category filter is off.
                    dispatchCommand(
                        SwlyFiltersCommand.ShowUsersAndCategories(
                            (body.categories.takeIf { isCategoryFilterEnabled() } ?: emptyList()),
                            // Paging goes on while the server hands back a cache id.
                            body.users, body.totalLikes, body.cacheId != null,
                        ),
                    )

                    if (body.users.isEmpty()) {
                        trackEvent(AnalyticsEvent.SWLY_M4_EMPTY_STATE)
                    }
                }
            }
        }
    }
}

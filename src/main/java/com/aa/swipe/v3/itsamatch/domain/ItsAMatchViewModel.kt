/*
 * Holds the match screen's state together with its analytics bookkeeping. loadMatch fetches the
 * summary and then the profile for a user. It records the presented carousel item types and
 * whether core values overlap, then publishes both results with isLoaded set. markItemSeen appends
 * seen types. The tracking methods then send events whose params are built from that bookkeeping
 * at call time. The lists only grow and are never cleared, so a second loadMatch adds to the types
 * already presented.
 */
package com.aa.swipe.v3.itsamatch.domain

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchProfileUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchSummaryUseCase
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchMessageUseCase
import analytics.AnalyticsEventBuilder
import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import profile.model.CoreValuesModel
import profile.model.ItsAMatchModel
import profile.model.MatchInfoModel

internal class ItsAMatchViewModel(
    private val getMatchPhotosUseCase: GetMatchSummaryUseCase,
    private val getMatchUseCase: GetMatchProfileUseCase,
    private val sendMatchMessageUseCase: MatchMessageUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppConfiguration,
) : ItsAMatchViewModelContract {
    /**
     * Starts as a default ItsAMatchModel, and within this class only loadMatch replaces it.
     */
    private val _internalState: MutableStateFlow<ItsAMatchModel> = MutableStateFlow(ItsAMatchModel())
    /**
     * Same instance as _internalState, exposed only through the StateFlow type.
     */
    override val state: StateFlow<ItsAMatchModel> = _internalState

    /**
     * analyticsType values from every loadMatch, kept in order with duplicates, and later joined
     * with commas into layoutPresented.
     */
    private val itemsPresented = mutableListOf<Int>()
    /**
     * Filled only by markItemSeen, so repeated sightings of one type appear repeatedly in
     * layoutSeen.
     */
    private val itemsSeen = mutableListOf<Int>()
    /**
     * Stays false until a loaded profile contains a CoreValuesModel item, and keeps its last value
     * when a later profile has none.
     */
    private var coreValueOverlapped: Boolean = false

    override fun markItemSeen(itemType: Int) {
        itemsSeen += itemType
    }

    /**
     * Params are built at send time, so items seen after loading still count.
     */
    override suspend fun trackMessageSent(matchedUserId: String) {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("MUTUAL_MATCH_MESSAGE_SENT")
                .setParams(buildAnalyticsParams(matchedUserId))
                .build(),
        )
    }

    override suspend fun trackMatchDismissed(matchedUserId: String) {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("MUTUAL_MATCH_DISMISSED")
                .setParams(buildAnalyticsParams(matchedUserId))
                .build(),
        )
    }

    /**
     * The two fetches run one after the other. If either throws, the exception propagates and
     * neither the state nor the bookkeeping changes.
     */
    override suspend fun loadMatch(matchedUserId: String) {
        val matchPhotos = getMatchPhotosUseCase.getMatchSummary(matchedUserId)
        val matchInfo = getMatchUseCase.getMatchProfile(matchedUserId)

        recordItemsPresented(matchInfo)
        updateCoreValueOverlap(matchInfo)

        // copy keeps the model's other fields. The state is assigned after the bookkeeping, so the
        // lists are already updated when observers see isLoaded true.
        _internalState.value =
            _internalState.value.copy(
                matchInfoModel = matchInfo,
                matchPhotos = matchPhotos,
                isLoaded = true,
            )
    }

    override suspend fun sendMatchMessage(
        matchedUserId: String,
        message: String,
    ): Boolean = sendMatchMessageUseCase.sendMatchMessage(matchedUserId, message)

    /**
     * Only the first CoreValuesModel counts. Shared flags false and true give true, and no such
     * item leaves the previous value.
     */
    fun updateCoreValueOverlap(matchInfoModel: MatchInfoModel) {
        val item = matchInfoModel.carouselItems.filterIsInstance<CoreValuesModel>().firstOrNull()
        if (item != null) {
            coreValueOverlapped = item.coreValues.any { it.isSharedValue }
        }
    }

    fun recordItemsPresented(matchInfoModel: MatchInfoModel) {
        itemsPresented += matchInfoModel.carouselItems.map { it.analyticsType }
    }

    /**
     * For presented [3,5], seen [5] and overlap true, this gives layoutPresented "3,5", layoutSeen
     * "5" and cvOverlapping "true". Empty lists give empty strings.
     */
    fun buildAnalyticsParams(matchedUserId: String) =
        hashMapOf(
            "sourceOrigin" to ORIGIN,
            "PublicUserId" to matchedUserId,
            LAYOUT_PRESENTED to itemsPresented.joinToString(","),
            LAYOUT_SEEN to itemsSeen.joinToString(","),
            CORE_VALUE_OVERLAPPED to coreValueOverlapped.toString(),
        )

    /**
     * Both the feature flag and the configuration value must be true, and they are read again on
     * every access.
     */
    override val isMessageModerationConsentEnabled: Boolean
        get() =
            FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
                appConfiguration.moderationConsentEnabled.value

    companion object {
        const val ORIGIN = "ItsAMatchScreen"

        const val LAYOUT_PRESENTED = "layoutPresented"
        const val LAYOUT_SEEN = "layoutSeen"
        const val CORE_VALUE_OVERLAPPED = "cvOverlapping"
    }
}

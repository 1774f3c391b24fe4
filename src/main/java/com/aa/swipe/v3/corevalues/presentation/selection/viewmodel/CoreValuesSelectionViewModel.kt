/*
 * Drives the core values selection screen. On creation it starts collecting the facade state, and
 * each emission rebuilds the UI state through the collector. User actions reach handleAction,
 * which either calls the facade or sends a navigation effect. The screen must call setEditMode to
 * start loading: it records the mode, sends the screen-displayed analytics once, and dispatches
 * the load that matches the mode. Continue and Done both navigate with the selected option names
 * only when the selection is complete, but only Continue asks the facade to save.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.viewmodel

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacade
import com.aa.swipe.v3.corevalues.domain.selection.model.CoreValuesSelectionDomainState as DomainCoreValuesSelectionState
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import app.corevalues.selection.CoreValueModel
import app.corevalues.selection.CoreValuesSelectionState
import app.corevalues.selection.SelectionAction
import app.corevalues.selection.SelectionEffect
import analytics.events.AnalyticsEvent
import funnel.AnalyticsEventType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.base.viewmodel.BaseViewModel
import app.ui.action.UiAction

/**
 * View model for the core values selection screen. Mirrors the facade's selection state
 * and emits [SelectionEffect]s for navigation.
 */
class CoreValuesSelectionViewModel(
    private val coreValuesSelectionFacade: CoreValuesSelectionFacade,
    private val eventTrackingManager: EventTrackingManager,
) : BaseViewModel<CoreValuesSelectionState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    CoreValuesSelectionState()
) {
    /**
     * Makes the displayed event fire once per view model, even if setEditMode is called again.
     */
    private var hasTrackedScreenDisplayed = false
    /**
     * Only setEditMode changes this, so until it is called, tracking and submitSelection act as
     * the first-time flow.
     */
    private var isEditMode = false

    init {
        observeSelection()
    }

    /**
     * Collection is tied to viewModelScope and ends when the view model is cleared.
     */
    private fun observeSelection() {
        viewModelScope.launch {
            coreValuesSelectionFacade.state.collect(CoreValuesSelectionCollector(this@CoreValuesSelectionViewModel))
        }
    }

    private fun trackScreenEvent(event: AnalyticsEvent) {
        eventTrackingManager.trackEvent(AnalyticsEventBuilder().setName(event.name).build())
    }

    /**
     * The mode in effect at the first call decides the event. Only the first-time flow also
     * records the onboarding funnel step.
     */
    private fun trackScreenDisplayed() {
        if (hasTrackedScreenDisplayed) return
        if (isEditMode) {
            trackScreenEvent(AnalyticsEvent.CORE_VALUES_EDIT_SELECTION_SCREEN_DISPLAYED)
        } else {
            trackScreenEvent(AnalyticsEvent.CORE_VALUES_SELECTION_SCREEN_DISPLAYED)
            AnalyticsTracker.sendFunnelStep(AnalyticsEventType.OnboardingCoreValues)
        }
        hasTrackedScreenDisplayed = true
    }

    /**
     * Tile clicks are passed to the facade without any count check here. The new selection comes
     * back through the collected state.
     */
    override suspend fun handleAction(action: UiAction) {
        when (action) {
            is SelectionAction.LoadCoreValuesConfig -> coreValuesSelectionFacade.loadConfig()
            is SelectionAction.LoadCoreValuesConfigForEdit -> coreValuesSelectionFacade.loadSelections()
            is SelectionAction.CoreValueTileClicked -> coreValuesSelectionFacade.toggleValue(action.valueId)
            is SelectionAction.ContinueSelectionTapped -> submitSelection()
            is SelectionAction.DoneSelectionTapped -> saveSelection()
            is SelectionAction.BackFromSelectionTapped -> sendCommand(SelectionEffect.NavigateBackFromSelection)
        }
    }

    private suspend fun submitSelection() {
        val current = coreValuesSelectionFacade.state.value
        // An incomplete selection ends the call quietly, with no event, no save and no navigation.
        if (!current.isSelectionComplete) return
        if (!isEditMode) {
            trackScreenEvent(AnalyticsEvent.CORE_VALUES_SELECTION_SCREEN_CTA_TAPPED)
        }
        // Names are read before the save, so navigation carries the selection as it stood when the
        // button was tapped.
        val draftNames = current.selectedOptionNames
        val result = coreValuesSelectionFacade.saveSelection()
        // Navigation continues whether or not the save succeeded.
        result.onSuccess {
            sendCommand(SelectionEffect.NavigateToCoreValuesExplanation(draftNames.toImmutableList()))
        }.onFailure {
            sendCommand(SelectionEffect.NavigateToCoreValuesExplanation(draftNames.toImmutableList()))
        }
    }

    /**
     * Unlike submitSelection, this sends no analytics event and does not call the facade's save.
     */
    private suspend fun saveSelection() {
        val current = coreValuesSelectionFacade.state.value
        if (!current.isSelectionComplete) return
        val draftNames = current.selectedOptionNames
        sendCommand(SelectionEffect.NavigateToCoreValuesExplanation(draftNames.toImmutableList()))
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // isEditMode is assigned first, so tracking picks the event for the new mode before the
        // load is dispatched.
        trackScreenDisplayed()
        if (isEditMode) {
            dispatch(SelectionAction.LoadCoreValuesConfigForEdit)
        } else {
            dispatch(SelectionAction.LoadCoreValuesConfig)
        }
    }

    /**
     * Example: selectedIds {3, 7}, selectionOrder {3 to 1, 7 to 2} and canSelectMore false. Option
     * 3 becomes enabled with order 1, and an unselected option 5 becomes disabled with a null
     * order.
     */
    internal fun toSelectionItems(state: DomainCoreValuesSelectionState): List<CoreValueModel> {
        // A missing config or option list yields no tiles rather than an error.
        val config = state.config ?: return emptyList()
        val options = config.options ?: return emptyList()
        val isAtMax = !state.canSelectMore
        return options.map { option ->
            val optionId = option.value ?: 0
            val isSelected = optionId in state.selectedIds
            // The name falls back to text and then to an empty string. A blank url becomes null.
            CoreValueModel(
                id = optionId,
                name = option.name ?: option.text.orEmpty(),
                imgUrl = option.url?.takeIf { it.isNotBlank() },
                isSelected = isSelected,
                isDisabled = !isSelected && isAtMax,
                selectionOrder = if (isSelected) state.selectionOrder[optionId] else null,
            )
        }
    }
}

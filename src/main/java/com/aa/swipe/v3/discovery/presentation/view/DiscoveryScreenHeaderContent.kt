/*
 * Composes a layout node for the discovery header whose modifier reports the node's measured
 * height, which updateContentPadding stores into profileContentPadding as top padding. Inside the
 * node it calls discoveryHeaderPassthrough with values read from DiscoveryScreenState. When the
 * state has a learningModeBanner, it adds a padded LearningModeBanner after that call. Header
 * events become DiscoveryAction values sent through the ActionDispatcher by small companion
 * helpers. Each callback lambda is cached in its own replace group and is rebuilt only when its
 * key (density or dispatcher) changes, or never in the case of the tooltip anchor. Creating the
 * node must be paired with endNode after both children.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import dispatch.ActionDispatcher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.app.swipe.ui.compose.pxToDp
import com.aa.swipe.v3.discovery.presentation.components.LearningModeBanner
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import discovery.deck.DiscoveryScreenState
import filters.FilterModel

/**
 * Each field is read on every drawContent call. density and dispatcher also key remembered
 * lambdas, while the two mutable holders are only written through callbacks and are never read
 * while composing.
 */
class DiscoveryScreenHeaderContent(
    internal val density: Density,
    internal val profileContentPadding: MutableState<PaddingValues>,
    internal val state: DiscoveryScreenState,
    internal val dispatcher: ActionDispatcher,
    internal val dramerenTooltipAnchorPx: MutableFloatState
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        drawContent(composer, changed)
    }

    fun drawContent(
        composer: Composer,
        changed: Int
    ) {
        // The node and its children are reused unchanged only when the change bits masked with 0x3
        // read 0x2 and the composer reports that it may skip.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1375331939,
                changed,
                -1,
                "com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:373)"
            )
        }
        val headerModifier = w_2.h(WindowInsetsPadding_androidKt.d(Modifier), 0.0f, 1, null)
        composer.startReplaceGroup(-1346556242)
        // Only density keys this lambda. profileContentPadding is captured from the field at the
        // moment the lambda is built, and the header's height is written into it whenever the size
        // changes.
        val densityChanged = composer.changed(density)
        val currentDensity = density
        val contentPadding = profileContentPadding
        var onHeaderSizeChanged = composer.rememberedValue()
        if (densityChanged || onHeaderSizeChanged === Composer.Empty) {
            onHeaderSizeChanged = { size: IntSize -> updateContentPadding(currentDensity, contentPadding, size) }
            composer.updateRememberedValue(onHeaderSizeChanged)
        }
        composer.endReplaceGroup()
        // onSizeChanged calls the lambda with the measured size after the first layout and again
        // each time that size differs, so the stored padding follows the node's height.
        val columnModifier = headerModifier.onSizeChanged(onHeaderSizeChanged as (IntSize) -> Unit)
        val headerState = state
        val headerDispatcher = dispatcher
        val anchorPxState = dramerenTooltipAnchorPx
        val measurePolicy = f_2.a(c_2.a.k(), Alignment.Companion.k(), composer, 0)
        // These four values configure the node below. Updater.set writes each one when the node is
        // inserted, or later only when the value differs from the one last written.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val factory = ComposeUiNode.Constructor
        // invalidApplier stops with an error when the composer is not driving a UI node tree, and
        // this check runs before any node is created.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On the first composition a new ComposeUiNode is built from the factory. On later
        // compositions the existing node is reused, and startReusableNode allows it to be recycled
        // when its group is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materialized, ComposeUiNode.SetModifier)

        val advancedFilters = headerState.advancedFilters
        val isFilterBarVisible = headerState.isFilterBarVisible
        val hasActiveFilters = headerState.hasActiveFilters
        val activeFilterCount = headerState.activeFilterCount
        val filterBarColor = headerState.filterBarColor
        val filterBarContentColor = headerState.filterBarContentColor
        val isFilterButtonEnabled = headerState.isFilterButtonEnabled
        val isPreferencesButtonVisible = headerState.isPreferencesButtonVisible
        val isDramerenTooltipVisible = headerState.isDramerenTooltipVisible
        val isLearningModeVisible = headerState.isLearningModeVisible
        val isLearningModeEnabled = headerState.isLearningModeEnabled
        val learningModeColor = headerState.learningModeColor
        val isHeaderElevated = headerState.isHeaderElevated
        val isSaveFiltersFailed = headerState.isSaveFiltersFailed
        val isFiltersSaving = headerState.isFiltersSaving
        // isHeaderExpanded is the negation of isHeaderCollapsed, so the two flags passed to the
        // header always disagree.
        val isHeaderExpanded = !headerState.isHeaderCollapsed
        val isHeaderCollapsed = headerState.isHeaderCollapsed

        composer.startReplaceGroup(-1089450487)
        var onDramerenAnchorPositioned = composer.rememberedValue()
        val composerCompanion = Composer.Companion
        // This is remembered once with no key, so tooltip anchor positions always go to the
        // dramerenTooltipAnchorPx holder captured on first composition.
        if (onDramerenAnchorPositioned === composerCompanion.Empty) {
            onDramerenAnchorPositioned = { px: Float -> setDramerenTooltipAnchorPx(anchorPxState, px) }
            composer.updateRememberedValue(onDramerenAnchorPositioned)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089447756)
        // Every dispatcher-keyed group below calls composer.changed on its own, because each call
        // compares against and stores into its own slot. All of these lambdas are rebuilt together
        // when the dispatcher changes, and each one sends a single DiscoveryAction.
        val filterChangedKey = composer.changed(headerDispatcher)
        var onFilterChanged = composer.rememberedValue()
        if (filterChangedKey || onFilterChanged === composerCompanion.Empty) {
            onFilterChanged = { filter: FilterModel -> dispatchFilterChanged(headerDispatcher, filter) }
            composer.updateRememberedValue(onFilterChanged)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089441969)
        val resetFiltersKey = composer.changed(headerDispatcher)
        var onResetFilters = composer.rememberedValue()
        if (resetFiltersKey || onResetFilters === composerCompanion.Empty) {
            onResetFilters = { dispatchResetFilterAction(headerDispatcher) }
            composer.updateRememberedValue(onResetFilters)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089424795)
        val dismissKey = composer.changed(headerDispatcher)
        var onDismiss = composer.rememberedValue()
        if (dismissKey || onDismiss === composerCompanion.Empty) {
            onDismiss = { dispatchDismissAction(headerDispatcher) }
            composer.updateRememberedValue(onDismiss)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089420728)
        val retryKey = composer.changed(headerDispatcher)
        var onRetry = composer.rememberedValue()
        if (retryKey || onRetry === composerCompanion.Empty) {
            onRetry = { dispatchRetryAction(headerDispatcher) }
            composer.updateRememberedValue(onRetry)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089417060)
        val closeKey = composer.changed(headerDispatcher)
        var onClose = composer.rememberedValue()
        if (closeKey || onClose === composerCompanion.Empty) {
            onClose = { dispatchCloseAction(headerDispatcher) }
            composer.updateRememberedValue(onClose)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1089413506)
        val backKey = composer.changed(headerDispatcher)
        var onBack = composer.rememberedValue()
        if (backKey || onBack === composerCompanion.Empty) {
            onBack = { dispatchBackAction(headerDispatcher) }
            composer.updateRememberedValue(onBack)
        }
        composer.endReplaceGroup()

        // rememberedValue returns Any?, so each lambda is cast back to its function type here. The
        // two false literals and two nulls are the same on every call, and the trailing ints go
        // along with the composer.
        discoveryHeaderPassthrough(
            headerDispatcher,
            null,
            advancedFilters,
            isFilterBarVisible,
            hasActiveFilters,
            activeFilterCount,
            filterBarColor,
            filterBarContentColor,
            isFilterButtonEnabled,
            isPreferencesButtonVisible,
            isDramerenTooltipVisible,
            isLearningModeVisible,
            onDramerenAnchorPositioned as (Float) -> Unit,
            onFilterChanged as (FilterModel) -> Unit,
            onResetFilters as () -> Unit,
            false,
            isLearningModeEnabled,
            isHeaderElevated,
            false,
            isHeaderExpanded,
            isHeaderCollapsed,
            null,
            isSaveFiltersFailed,
            isFiltersSaving,
            learningModeColor,
            onDismiss as () -> Unit,
            onRetry as () -> Unit,
            onClose as () -> Unit,
            onBack as () -> Unit,
            composer,
            0,
            384,
            0,
            2392066
        )

        val learningModeBanner = headerState.learningModeBanner
        composer.startReplaceGroup(-1089400138)
        // The outer replace group is opened and closed whether or not a banner exists, which keeps
        // the slot layout stable. With a null learningModeBanner nothing is composed inside it,
        // and the info-click lambda is neither remembered nor rebuilt.
        if (learningModeBanner != null) {
            composer.startReplaceGroup(-2127289440)
            val infoClickKey = composer.changed(headerDispatcher)
            var onInfoClick = composer.rememberedValue()
            if (infoClickKey || onInfoClick === composerCompanion.Empty) {
                onInfoClick = { dispatchInfoAction(headerDispatcher) }
                composer.updateRememberedValue(onInfoClick)
            }
            composer.endReplaceGroup()
            LearningModeBanner(
                learningModeBanner,
                onInfoClick as () -> Unit,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        // endNode closes the node opened above, so the header call and the optional banner become
        // its children and both count toward the size reported to onHeaderSizeChanged.
        composer.endNode()

        // Ends the trace section that was opened at the top of this method under the same
        // isTraceInProgress check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Builds PaddingValues with only top set, from the header's pixel height passed with
         * density through pxToDp. Start, end and bottom keep the PaddingValues default of 0 dp.
         * The result is handed, with the holder, to storeProfileContentPadding.
         */
        fun updateContentPadding(
            density: Density,
            profileContentPadding: MutableState<PaddingValues>,
            size: IntSize
        ) {
            storeProfileContentPadding(
                profileContentPadding,
                PaddingValues(top = pxToDp(size.height, density))
            )
        }

        /**
         * Forwards px unchanged, together with the holder, to storeDramerenTooltipAnchorPx.
         */
        fun setDramerenTooltipAnchorPx(
            dramerenTooltipAnchorPx: MutableFloatState,
            px: Float
        ) {
            storeDramerenTooltipAnchorPx(dramerenTooltipAnchorPx, px)
        }

        /**
         * Wraps the selected FilterModel in DiscoveryAction.FilterChanged. Nothing is compared or
         * deduplicated here, so every call dispatches.
         */
        fun dispatchFilterChanged(
            dispatcher: ActionDispatcher,
            filter: FilterModel
        ) {
            dispatcher.dispatch(DiscoveryAction.FilterChanged(filter))
        }

        /**
         * This helper and the ones after it each dispatch one fixed action. RetryClicked is built
         * as a new instance on every call, while the other actions are referenced without
         * construction.
         */
        fun dispatchResetFilterAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.ResetFiltersClicked)
        }

        fun dispatchDismissAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.DismissClicked)
        }

        fun dispatchRetryAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.RetryClicked())
        }

        fun dispatchCloseAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.CloseClicked)
        }

        fun dispatchBackAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.BackClicked)
        }

        fun dispatchInfoAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.InfoClicked)
        }
    }
}

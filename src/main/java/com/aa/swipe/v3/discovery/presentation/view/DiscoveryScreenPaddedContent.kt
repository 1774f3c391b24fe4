/*
 * Composes the main discovery area inside padding supplied by the caller. When loading has
 * finished, the empty state is flagged and exactly one profile remains, it first adds a box node
 * holding TabEmptyState. In every case it then calls DiscoveryContentRecompose with the screen
 * state, list state, coroutine scope and a set of remembered callbacks. Those callbacks turn
 * finished swipe animations, the main action, swipe-away requests and element clicks into
 * DiscoveryAction values sent through the dispatcher. They also write control alpha and contextual
 * swipe-away state into the holders given at construction.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.ui.Alignment
import dispatch.ActionDispatcher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w_2
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.swiper.ContextualSwipeAwayState
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryEffect
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import com.aa.swipe.v3.discovery.presentation.components.TabEmptyState
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import com.aa.swipe.v3.ext.withEmptyStateStyle
import discovery.deck.DiscoveryScreenState
import kotlinx.coroutines.CoroutineScope
import app.discovery.sections.GenericProfile

/**
 * contentPadding is the only per-call argument and the only input tracked through the dirty bits.
 * The constructor fields are re-read on every drawContent call.
 */
class DiscoveryScreenPaddedContent(
    internal val state: DiscoveryScreenState,
    internal val dispatcher: ActionDispatcher,
    internal val lazyListState: LazyListState,
    internal val scope: CoroutineScope,
    internal val profileControlsAlpha: MutableFloatState,
    internal val contextualSwipeAwayState: MutableState<ContextualSwipeAwayState>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        drawContent(contentPadding, composer, changed)
    }

    fun drawContent(
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller left bits 0x6 clear, the composer compares the padding itself and sets 0x4
        // when it changed or 0x2 when it is equal.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or (if (composer.changed(contentPadding)) 0x4 else 0x2)
        }
        // The body is skipped only when dirty masked with 0x13 equals 0x12 and the composer allows
        // skipping. For example, a caller value of 0x10 with an equal padding gives 0x12 and
        // skips. A changed padding gives 0x14, which masks to 0x10, so the body recomposes.
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1777002021,
                dirty,
                -1,
                "com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:424)"
            )
        }

        // Empty state shown over the single remaining card.
        composer.startReplaceGroup(-1346446769)
        // All three checks must hold: loading has finished, the empty state is flagged, and the
        // profiles size equals ONBOARDING_CARD_SIZE. With zero or two profiles nothing is added
        // here, while the content below is composed either way. The surrounding replace group
        // keeps the slot layout the same whether or not this branch runs.
        if (!state.isLoading && state.isEmptyStateVisible
            && state.profiles.size == ONBOARDING_CARD_SIZE
        ) {
            // Modifier.padding(contentPadding) comes first in the chain, so the caller's padding
            // applies outside the modifiers that follow it, including withEmptyStateStyle.
            val contentModifier = w_2.f(Modifier.padding(contentPadding), 0.0f, 1, null).withEmptyStateStyle()
            val contentAlignment = Alignment.Companion.e()
            val boxState = state
            // This is a box measure policy for the chosen alignment, with minimum constraints not
            // propagated to the child.
            val measurePolicy = maybeCachedBoxMeasurePolicy(contentAlignment, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(contentModifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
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
            val bannerState: DiscoveryState = boxState.emptyState
            composer.startReplaceGroup(-1089362036)
            var onClick = composer.rememberedValue()
            // The lambda is remembered with no key and is never rebuilt. ignoreClick does nothing,
            // so taps on the empty state dispatch no action.
            if (onClick === Composer.Empty) {
                onClick = { ignoreClick() }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            TabEmptyState(bannerState, onClick as () -> Unit, null, null, composer, 48, 12)
            // Closes the box node, so TabEmptyState is its only child.
            composer.endNode()
        }
        composer.endReplaceGroup()

        val contentState = state
        val contentDispatcher = dispatcher
        val contentListState = lazyListState
        val contentScope = scope

        composer.startReplaceGroup(-1346412015)
        // Uses `or` instead of `||` so both changed calls always run. Each call stores its value
        // in its own slot, and skipping the second one when the first is true would shift the
        // slots on the next composition. The lambda captures the state as it is when built, so it
        // is rebuilt whenever state or dispatcher changes.
        val animationKeysChanged = composer.changed(state) or composer.changed(dispatcher)
        val animationState = state
        val animationDispatcher = dispatcher
        var onSwipeAnimationFinished = composer.rememberedValue()
        if (animationKeysChanged || onSwipeAnimationFinished === Composer.Empty) {
            onSwipeAnimationFinished = { dispatchSwipeAnimationResult(animationState, animationDispatcher) }
            composer.updateRememberedValue(onSwipeAnimationFinished)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1346364127)
        // This group and the next three key their lambdas only on the dispatcher, so they are
        // rebuilt together when it changes.
        val mainActionChanged = composer.changed(dispatcher)
        val mainActionDispatcher = dispatcher
        var onMainAction = composer.rememberedValue()
        if (mainActionChanged || onMainAction === Composer.Empty) {
            onMainAction = { dispatchMainAction(mainActionDispatcher) }
            composer.updateRememberedValue(onMainAction)
        }
        composer.endReplaceGroup()

        val launchExternalCallEnabled = state.isLaunchExternalCallEnabled

        composer.startReplaceGroup(-1346356162)
        val swipeAwayChanged = composer.changed(dispatcher)
        val swipeAwayDispatcher = dispatcher
        var onSwipeAway = composer.rememberedValue()
        if (swipeAwayChanged || onSwipeAway === Composer.Empty) {
            onSwipeAway = { dispatchSwipeAwayAction(swipeAwayDispatcher) }
            composer.updateRememberedValue(onSwipeAway)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1346350626)
        val swipeAwayAltChanged = composer.changed(dispatcher)
        val swipeAwayAltDispatcher = dispatcher
        var onSwipeAwayAlt = composer.rememberedValue()
        if (swipeAwayAltChanged || onSwipeAwayAlt === Composer.Empty) {
            onSwipeAwayAlt = { dispatchSwipeAwayAltAction(swipeAwayAltDispatcher) }
            composer.updateRememberedValue(onSwipeAwayAlt)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1346345392)
        val elementClickChanged = composer.changed(dispatcher)
        val elementClickDispatcher = dispatcher
        var onElementClick = composer.rememberedValue()
        if (elementClickChanged || onElementClick === Composer.Empty) {
            onElementClick = { elementType: String -> dispatchElementClick(elementClickDispatcher, elementType) }
            composer.updateRememberedValue(onElementClick)
        }
        composer.endReplaceGroup()

        val isGoldAnimationRunning = state.isGoldAnimationRunning

        composer.startReplaceGroup(-1346336313)
        val alphaState = profileControlsAlpha
        var onAlphaChanged = composer.rememberedValue()
        val composerCompanion = Composer.Companion
        // Remembered with no key, so later compositions keep the first lambda, which writes to the
        // profileControlsAlpha holder captured at that time.
        if (onAlphaChanged === composerCompanion.Empty) {
            onAlphaChanged = { alpha: Float -> setProfileControlsAlpha(alphaState, alpha) }
            composer.updateRememberedValue(onAlphaChanged)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1346333653)
        val swipeAwayState = contextualSwipeAwayState
        var onContextualSwipeAwayStateChanged = composer.rememberedValue()
        // Follows the same rule: contextual swipe-away changes always go to the holder captured on
        // the first composition.
        if (onContextualSwipeAwayStateChanged === composerCompanion.Empty) {
            onContextualSwipeAwayStateChanged = { it: ContextualSwipeAwayState ->
                setContextualSwipeAwayState(swipeAwayState, it)
            }
            composer.updateRememberedValue(onContextualSwipeAwayStateChanged)
        }
        composer.endReplaceGroup()

        // (dirty shl 6) and 0x380 moves contentPadding's change bits up for this call. For
        // example, dirty 0x4 becomes 0x100 and 0x2 becomes 0x80. The remaining two ints are fixed.
        DiscoveryContentRecompose(
            contentState,
            contentDispatcher,
            contentPadding,
            contentListState,
            contentScope,
            onSwipeAnimationFinished as () -> Unit,
            onMainAction as () -> Unit,
            launchExternalCallEnabled,
            onSwipeAway as () -> Unit,
            onSwipeAwayAlt as () -> Unit,
            onElementClick as (String) -> Unit,
            isGoldAnimationRunning,
            onAlphaChanged as (Float) -> Unit,
            onContextualSwipeAwayStateChanged as (ContextualSwipeAwayState) -> Unit,
            composer,
            (dirty shl 6) and 0x380,
            3456,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * The profile count at which the empty state is drawn in front of the content.
         */
        private const val ONBOARDING_CARD_SIZE: Int = 1

        private fun ignoreClick() {}

        /**
         * Chooses the action from the profileAnimation of the state captured when the callback was
         * built. InterstitialPass sends InterstitialPassed with the interstitial id only if effect
         * is an AnimateInterstitialPass. Pass sends ProfilePassed only if currentProfile is
         * non-null. SwipePass and Rewind map to their own actions, and Like, SwipeLike and
         * SuperLike all send Liked. Every other case dispatches nothing, for example Pass with no
         * current profile, or an animation not listed here.
         */
        fun dispatchSwipeAnimationResult(
            uiState: DiscoveryScreenState,
            dispatcher: ActionDispatcher
        ) {
            when (uiState.profileAnimation) {
                ProfileAnimation.InterstitialPass -> {
                    val effect = uiState.effect as? DiscoveryEffect.AnimateInterstitialPass
                    if (effect != null) dispatcher.dispatch(DiscoveryAction.InterstitialPassed(effect.interstitial.id))
                }

                ProfileAnimation.Pass -> {
                    val passedProfile: GenericProfile? = uiState.currentProfile
                    if (passedProfile != null) dispatcher.dispatch(DiscoveryAction.ProfilePassed(passedProfile))
                }

                ProfileAnimation.SwipePass -> {
                    dispatcher.dispatch(DiscoveryAction.SwipePassed)
                }

                ProfileAnimation.Rewind -> {
                    dispatcher.dispatch(DiscoveryAction.Rewound)
                }

                ProfileAnimation.Like,
                ProfileAnimation.SwipeLike,
                ProfileAnimation.SuperLike -> {
                    dispatcher.dispatch(DiscoveryAction.Liked)
                }

                else -> Unit
            }
        }

        /**
         * These helpers each dispatch one fixed action. Only dispatchElementClick carries data,
         * and it passes the element type string through as given.
         */
        fun dispatchMainAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.MainAction)
        }

        fun dispatchSwipeAwayAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.SwipeAwayRequested)
        }

        fun dispatchSwipeAwayAltAction(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.SwipeAwayAltRequested)
        }

        fun dispatchElementClick(dispatcher: ActionDispatcher, elementType: String) {
            dispatcher.dispatch(DiscoveryAction.ElementClicked(elementType))
        }

        /**
         * Forwards alpha unchanged, together with the holder, to storeProfileControlsAlpha.
         */
        fun setProfileControlsAlpha(profileControlsAlpha: MutableFloatState, alpha: Float) {
            storeProfileControlsAlpha(profileControlsAlpha, alpha)
        }

        /**
         * Forwards the new state unchanged, together with the holder, to
         * storeContextualSwipeAwayState.
         */
        fun setContextualSwipeAwayState(
            contextualSwipeAwayState: MutableState<ContextualSwipeAwayState>,
            state: ContextualSwipeAwayState
        ) {
            storeContextualSwipeAwayState(contextualSwipeAwayState, state)
        }
    }
}

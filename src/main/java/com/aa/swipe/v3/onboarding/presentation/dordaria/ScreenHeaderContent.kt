/*
 * Builds the onboarding app bar from the title and progress in the interests state. Back
 * navigation, which dispatches OnboardingEvent.BackClicked, is offered only in future boarding. A
 * skip action appears only when future boarding is on and the attributes mark the step skippable,
 * and tapping it dispatches OnboardingEvent.ContinueTapped. Both handlers are remembered until the
 * dispatcher changes, and the skip content is itself a remembered composable lambda with its own
 * skip check.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.v3.onboarding.presentation.components.onboardingSkipAction
import com.aa.swipe.v3.onboarding.presentation.components.showOnboardingAppBar
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState

/** App bar of the screen; navigation and skip actions are only offered during future boarding. */
class ScreenHeaderContent(
    private val state: OnboardingState.InterestsState,
    private val dispatcher: ActionDispatcher,
    private val isFutureBoarding: Boolean
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 clear and bit 1 set, as in changed = 2, lets a skipping composer reuse the
        // previous bar.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1952472671, changed, -1, "com.aa.swipe.v3.onboarding.presentation.dordaria.DordaRiaScreen.<anonymous>.<anonymous> (DordaRiaScreen.kt:105)")
        }
        val progress = state.attributes.progress
        // The back handler is remembered even when it goes unused, so the slots stay in the same
        // order whether or not isFutureBoarding holds.
        composer.startReplaceGroup(-250624034)
        val invalid = composer.changed(dispatcher)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = { dispatcher.dispatch(OnboardingEvent.BackClicked) }
            composer.updateRememberedValue(remembered)
        }
        val onBack = remembered as () -> Unit
        composer.endReplaceGroup()
        // Outside future boarding, the bar gets null for its navigation action.
        val navigationAction = if (isFutureBoarding) onBack else null
        val title = state.attributes.title
        // This replace group wraps the conditional lambda, so compositions with and without the
        // skip action keep separate slots.
        composer.startReplaceGroup(-250618097)
        // rememberComposableLambda keeps one lambda instance under its key and updates its block,
        // so the skip content is not recreated on each run.
        val skipAction = if (isFutureBoarding && state.attributes.isSkippable) rememberComposableLambda(-579870365, true, object : (Composer, Int) -> Unit {
            override fun invoke(innerComposer: Composer, innerChanged: Int) {
                if ((innerChanged and 3) == 2 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-579870365, innerChanged, -1, "com.aa.swipe.v3.onboarding.presentation.dordaria.DordaRiaScreen.<anonymous>.<anonymous>.<anonymous> (DordaRiaScreen.kt:111)")
                }
                innerComposer.startReplaceGroup(1346348832)
                // The inner skip handler is remembered in the inner composer the same way, rebuilt
                // only when the dispatcher changes.
                val innerInvalid = innerComposer.changed(dispatcher)
                var innerRemembered = innerComposer.rememberedValue()
                if (innerInvalid || innerRemembered === Composer.Empty) {
                    // Skip sends ContinueTapped; this handler has no separate skip event.
                    innerRemembered = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) }
                    innerComposer.updateRememberedValue(innerRemembered)
                }
                val onSkip = innerRemembered as () -> Unit
                innerComposer.endReplaceGroup()
                onboardingSkipAction(onSkip, innerComposer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }, composer, 54) else null
        composer.endReplaceGroup()
        // The cast only restates the lambda's type. When skipAction is null, the bar gets no skip
        // content.
        showOnboardingAppBar(null, title, navigationAction, skipAction as ((Composer, Int) -> Unit)?, progress, isFutureBoarding, composer, 0, 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

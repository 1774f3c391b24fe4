/*
 * Serves as composable content that removes the window-level dim of the dialog hosting it and
 * shows DiscoveryOverlay, whose dismiss callback dispatches DiscoveryAction.OverlayDismissed.
 * drawContent caches two lambdas in the composer's remembered slots. The dim-clearing lambda is
 * rebuilt when the LocalView instance changes, and SideEffect runs it after each composition. The
 * dismiss lambda is rebuilt when the dispatcher changes. invoke only forwards to drawContent.
 */
package com.aa.swipe.v3.discovery.presentation.view

import dispatch.ActionDispatcher
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryOverlay
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction

class DiscoveryScreenDialogDimmer(internal val dispatcher: ActionDispatcher) :
    Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        drawContent(composer, changed)
    }

    companion object {
        private fun dispatchOverlayDismiss(dispatcher: ActionDispatcher) {
            dispatcher.dispatch(DiscoveryAction.OverlayDismissed)
        }

        /**
         * Completely removes the system-level dim behind the dialog.
         */
        fun clearWindowDim(view: View) {
            // When the view's parent is not a DialogWindowProvider, as happens outside a dialog,
            // the as? cast gives null and the call does nothing.
            val parentView = view.parent as? DialogWindowProvider
            parentView?.window?.setDimAmount(0f) // 0.0f means no window-level dimming
        }
    }

    fun drawContent(
        composer: Composer,
        changed: Int
    ) {
        // The whole group is skipped only when the change bits masked with 0x3 read 0x2 and the
        // composer allows skipping. The overlay and the side effect then stay as they were last
        // composed.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1983866027,
                changed,
                -1,
                "com.aa.swipe.v3.discovery.presentation.view.DiscoveryScreen.<anonymous>.<anonymous>.<anonymous> (DiscoveryScreen.kt:710)"
            )
        }
        val localView: View = composer.consume(LocalView)
        composer.startReplaceGroup(-1345967176)
        // changedInstance compares by identity, so a new View object rebuilds the lambda even if
        // it equals the old one. The lambda captures localView, so keeping an old one would act on
        // the window of the previous view.
        val viewChanged = composer.changedInstance(localView)
        var clearDim = composer.rememberedValue()
        if (viewChanged || clearDim === Composer.Empty) {
            clearDim = { clearWindowDim(localView) }
            composer.updateRememberedValue(clearDim)
        }
        composer.endReplaceGroup()
        // SideEffect runs after every applied composition that reaches this line, so the zero dim
        // is set again on each recomposition, not just once.
        SideEffect(clearDim as () -> Unit, composer, 0)

        composer.startReplaceGroup(-1345960983)
        // Unlike the view check above, changed compares the dispatcher by equality rather than by
        // identity.
        val dispatcherChanged: Boolean = composer.changed(dispatcher)
        val currentDispatcher = dispatcher
        var onDismissFn = composer.rememberedValue()
        if (dispatcherChanged || onDismissFn === Composer.Empty) {
            onDismissFn = { dispatchOverlayDismiss(currentDispatcher) }
            composer.updateRememberedValue(onDismissFn)
        }
        composer.endReplaceGroup()

        DiscoveryOverlay(
            onDismissFn as () -> Unit,
            null,
            composer,
            0,
            2
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

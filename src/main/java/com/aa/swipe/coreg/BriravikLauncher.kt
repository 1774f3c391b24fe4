package com.aa.swipe.coreg

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.coroutine.scope.CoroutineScopeProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Shows the Mercury co-registration dialog over an activity and reports its dismissal to the caller
 * exactly once, whichever path closes it.
 */
class BriravikLauncher(
    private val shouldShow: CoregAvailabilityChecker,
    private val getDialog: BriravikDialogLauncher,
    private val prepareFacade: BriravikPreparer,
    private val scopeManager: CoroutineScopeProvider,
) {
    /** True when a co-registration dialog should be shown. */
    fun canShow(): Boolean = shouldShow.isEligible()

    /**
     * Shows the dialog over [activity] and calls [onClosed] once it is dismissed, or right away when no
     * dialog can be shown.
     */
    fun show(
        activity: FragmentActivity,
        onClosed: () -> Unit,
    ) {
        val hostFragmentManager = activity.supportFragmentManager
        val dismissHandled = AtomicBoolean(false)
        var dismissTeardown: FragmentManager.FragmentLifecycleCallbacks? = null

        // Runs [onClosed] only once and removes the fragment lifecycle callback so it never fires again.
        fun reportClosedOnce() {
            // Every close path (dialog callback, fragment callback, show failure) funnels here, so
            // this check keeps onClosed to a single call even if several fire.
            if (!dismissHandled.compareAndSet(false, true)) return
            scopeManager.mainScope.launch {
                // Unregistering is guarded so a failure there still lets onClosed run.
                dismissTeardown?.let { runCatching { hostFragmentManager.unregisterFragmentLifecycleCallbacks(it) } }
                onClosed()
            }
        }

        // Reports the close when the coreg fragment goes away while the host is still started.
        dismissTeardown =
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    if (f.tag != COREG_TAG) return
                    // Below STARTED the host is being torn down; a recreated host calls show
                    // again, finds the fragment by tag and reports the close itself.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        reportClosedOnce()
                    } else {
                        Logger.log(TAG, "coreg fragment destroyed during host teardown - leaving the finish to the recreated host")
                    }
                }
            }

        // The dialog is already on the host's manager (e.g. it survived a host recreation): only watch it.
        if (hostFragmentManager.findFragmentByTag(COREG_TAG) != null) {
            // Passing false watches only fragments added directly to this manager, not nested
            // ones.
            hostFragmentManager.registerFragmentLifecycleCallbacks(dismissTeardown!!, false)
            return
        }

        // Any failure while creating the dialog counts as nothing to show.
        val dialog =
            if (canShow()) {
                runCatching {
                    getDialog.createDialog(activity) { reportClosedOnce() }
                }.getOrNull()
            } else {
                null
            }
        if (dialog == null || activity.isFinishing || hostFragmentManager.isStateSaved) {
            reportClosedOnce()
            return
        }
        // Registered before show so the fragment's removal is never missed.
        hostFragmentManager.registerFragmentLifecycleCallbacks(dismissTeardown!!, false)
        // The preparer is marked done only once show succeeds.
        runCatching { dialog.show(hostFragmentManager, COREG_TAG) }
            .onSuccess { prepareFacade.markBriravikDone() }
            .onFailure { t ->
                Logger.log(TAG, "Failed to show coreg dialog: $t")
                reportClosedOnce()
            }
    }

    companion object {
        /**
         * Used both to add the dialog and to find it after recreation, so both sides must match.
         */
        const val COREG_TAG = "MercuryCoregistrationV2"
        private const val TAG = "MercuryCoregV2"
    }
}

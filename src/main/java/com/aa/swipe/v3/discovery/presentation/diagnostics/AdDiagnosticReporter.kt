package com.aa.swipe.v3.discovery.presentation.diagnostics

import android.content.Context
import android.widget.Toast
import com.aa.swipe.v3.discovery.domain.model.AdEvent
import coroutine.dispatch.DispatcherProvider
import diagnostics.AdDiagnostics
import app.featureflags.FeatureFlags
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Turns [AdEvent]s into plain-language lines and sends them to the log and, when the
 * `DiscoveryAdDebugToasts` flag is on, to a short toast.
 *
 * The flag is read on every report rather than once in the constructor.
 *
 * Identical events arriving within [DUPLICATE_WINDOW_MILLIS] of each other are reported once.
 */
class AdDiagnosticReporter(
    private val showToast: (String) -> Unit,
    private val isToastEnabled: () -> Boolean,
    private val currentTimeMillis: () -> Long,
) : AdDiagnostics {
    /**
     * The flag is checked on each report. Time comes from the wall clock, so if the clock moves
     * backwards the difference goes negative and a repeated event still counts as a duplicate.
     */
    constructor(context: Context, scopePool: DispatcherProvider) : this(
        showToast = ToastPresenter(context, scopePool)::show,
        isToastEnabled = { FeatureFlags.DiscoveryAdDebugToasts.isEnabled() },
        currentTimeMillis = System::currentTimeMillis,
    )

    private val lastReport = AtomicReference<LastReport?>(null)

    override fun record(event: AdEvent) {
        // Duplicates are dropped before formatting, so neither the log nor the toast sees them.
        if (isDuplicate(event, currentTimeMillis())) return
        val line = event.describeEvent()
        Logger.log(tag = TAG, message = line)
        if (isToastEnabled()) showToast("$TOAST_PREFIX$line")
    }

    /**
     * Whether [event] repeats the previous report within [DUPLICATE_WINDOW_MILLIS]. Records
     * every report it lets through.
     *
     * The check and the record are retried together until the compare-and-set succeeds.
     */
    private fun isDuplicate(
        event: AdEvent,
        now: Long,
    ): Boolean {
        while (true) {
            val previous = lastReport.get()
            // Equality is that of AdEvent. For example, an equal event at 1_000 and again at 2_400
            // is skipped (1_400 < 1_500), but at 2_500 it is reported.
            if (previous != null && previous.event == event && now - previous.atMillis < DUPLICATE_WINDOW_MILLIS) {
                return true
            }
            // This fails if another thread stored a report after the read. The loop then rechecks
            // against that newer report.
            if (lastReport.compareAndSet(previous, LastReport(event, now))) return false
        }
    }

    private data class LastReport(
        val event: AdEvent,
        val atMillis: Long,
    )

    /**
     * Keeps at most one toast on screen.
     */
    class ToastPresenter(
        private val context: Context,
        private val scopePool: DispatcherProvider,
    ) {
        /**
         * Only read and written inside coroutines launched from mainScope.
         */
        private var current: Toast? = null

        fun show(message: String) {
            scopePool.mainScope.launch {
                // Showing a second toast queues it behind the first; cancelling first keeps one
                // on screen at a time.
                current?.cancel()
                current = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
            }
        }
    }

    companion object {
        private const val TAG = "DiscoveryAdDiag"
        const val TOAST_PREFIX = "Ad: "

        /**
         * How close together two identical events have to be for the second one to be skipped.
         */
        const val DUPLICATE_WINDOW_MILLIS = 1_500L
    }
}

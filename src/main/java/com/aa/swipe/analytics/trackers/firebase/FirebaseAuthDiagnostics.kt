/*
 * Writes auth diagnostic data to a store as it changes, and passes consent changes to a callback
 * while a gate allows it. The init block starts every collector in the given scope, so the work
 * begins at construction and the scope decides how long it runs. The daily and credential
 * collectors each write every emission. The tally collector first runs the call on initialized,
 * then clears the stored tally if the in-memory value is null, then writes each tally. A failed
 * write is wrapped per emission and reported as a Firebase event, so collection continues with the
 * next value.
 */
package com.aa.swipe.analytics.trackers.firebase

import android.os.Bundle
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowKt

internal class FirebaseAuthDiagnostics(
    scope: CoroutineScope,
    private val initialized: Deferred<*>,
    private val store: AuthDiagStore,
    private val dailyFlow: Flow<AuthDiagStore.Daily>,
    private val credFlow: Flow<Pair<String, Long>>,
    private val tallyFlow: StateFlow<AuthDiagStore.Tally?>,
    private val consentFlow: Flow<Boolean>,
    private val consentGate: Flow<Boolean>,
    private val onConsentChanged: (analyticsEnabled: Boolean) -> Unit,
) {
    init {
        scope.launch {
            // Each write is wrapped on its own, so a write that throws is reported and the
            // collector still takes the next daily value.
            launch { FlowKt.C(dailyFlow).collect { runCatching { store.writeDaily(it) }.onFailure { logError("save daily", it) } } }
            launch { FlowKt.C(credFlow).collect { (p, ms) -> runCatching { store.writeCredential(p, ms) }.onFailure { logError("save cred", it) } } }
            launch {
                // The null check and the tally collector below start only after this call returns.
                initialized.u()
                // Nothing held in memory yet: clear whatever tally is still stored.
                if (tallyFlow.value == null) {
                    runCatching { store.writeTally(null) }.onFailure { logError("clear tally", it) }
                }
                FlowKt.C(tallyFlow).collect { t -> runCatching { store.writeTally(t) }.onFailure { logError("save tally", it) } }
            }
            // Consent is only applied while the gate is open.
            combine(consentFlow, consentGate) { c, g -> c to g }
                .collect { (enabled, gateOpen) -> if (gateOpen) applyConsent(enabled) }
        }
    }

    private fun applyConsent(analyticsEnabled: Boolean) {
        onConsentChanged(analyticsEnabled)
    }

    private fun logError(op: String, t: Throwable) {
        // When the throwable has no message, its toString() is sent instead, so the "error"
        // parameter always has a value.
        logToFirebase("auth_diag_persist_failed", mapOf("op" to op, "error" to (t.message ?: t.toString())))
    }
}

private fun logToFirebase(name: String, params: Map<String, Any>) {
    // Ints are sent as longs, everything else as strings.
    val bundle = Bundle().apply {
        // For example, op = "save tally" is not a Long or an Int, so it goes through putString.
        params.forEach { (k, v) ->
            when (v) {
                is Long -> putLong(k, v)
                is Int -> putLong(k, v.toLong())
                else -> putString(k, v.toString())
            }
        }
    }
    lq.a_2.a(com.google.firebase.Firebase).a(name, bundle)
}

package app.welveto

import com.aa.swipe.util.AppPreferences
import app.featureflags.PhoenixFeatureProvider

/**
 * Stamps the Phoenix phase flags and the returning-user flag onto this trace, so all call sites produce
 * the same attribute set.
 */
fun PerformanceTracer.Trace.applyPhoenixAttributes(
    phoenixFeatureProvider: PhoenixFeatureProvider,
    prefs: AppPreferences,
) {
    putAttribute(TraceAttribute.PhoenixPhase0, phoenixFeatureProvider.isPhase0Enabled().toString())
    putAttribute(TraceAttribute.PhoenixPhase1, phoenixFeatureProvider.isPhase1Enabled().toString())
    // A returning user is one whose search-distance timestamp is not active. Values are
    // "true"/"false".
    putAttribute(TraceAttribute.IsReturningUser, (!prefs.isSearchDistanceTimeStampActive()).toString())
}

/**
 * Resolves the single active Phoenix phase name, preferring phase 1 over phase 0.
 */
fun PhoenixFeatureProvider.phoenixPhaseName(): String {
    // When both phases are on, "phase1" wins; when neither is on, the result is "none".
    return when {
        isPhase1Enabled() -> "phase1"
        isPhase0Enabled() -> "phase0"
        else -> "none"
    }
}

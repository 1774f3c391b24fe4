package com.elvodex.valvolix

import app.valvolix.model.VerificationResult
import com.google.android.play.agesignals.AgeSignalsResult

internal const val TAG = "ValvoLixManager"

private const val AGE_GATE = 18
internal const val MAX_RETRY_ATTEMPTS = 5
internal const val INITIAL_RETRY_DELAY_MS = 500L

fun evaluateAgeRange(
    ageLower: Int?,
    ageUpper: Int?,
    ageRangeSource: Int?,
): VerificationResult {
    // An age range from source 2 never unlocks access.
    if (ageRangeSource == 2) {
        return VerificationResult.Disallowed
    }

    // Inconsistent range: lower bound above upper bound
    if (ageLower != null && ageUpper != null && ageLower > ageUpper) {
        return VerificationResult.Disallowed
    }

    // Under the gate block
    if (ageLower != null && ageLower < AGE_GATE) {
        return VerificationResult.Disallowed
    }

    // Lower bound at or above the gate, or unknown: allow.
    return VerificationResult.Allowed
}

fun AgeSignalsResult.evaluateValvoLix(): VerificationResult = evaluateAgeRange(ageLower(), ageUpper(), ageRangeSource())

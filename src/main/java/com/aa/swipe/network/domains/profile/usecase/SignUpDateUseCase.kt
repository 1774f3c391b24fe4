package com.aa.swipe.network.domains.profile.usecase

import app.date.TimeUtils
import javax.inject.Provider
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.util.AppPreferences
import java.time.Instant
import java.util.Date

/**
 * Retrieves the user's signup date from API if not available locally.
 * This provides a fallback mechanism when signup date hasn't been cached.
 */
class SignUpDateUseCase(
    private val profileRepo: Provider<AffinityProfileRepo>,
    private val prefs: AppPreferences
) {

    /**
     * Attempt to get signup date, either from local prefs or by fetching from API.
     *
     * @return Signup date in milliseconds since epoch, or the current time if none could be found
     */
    suspend fun fetchSignUpDate(): Long {
        // Check local preferences first
        val localSignUpDate = prefs.getUserSignUpDate()
        // Zero counts as "not cached", so a stored zero always leads to an API fetch.
        if (localSignUpDate != 0L) {
            return localSignUpDate
        }

        // Fetch from API if not available locally
        val response = profileRepo.get().fetchUserAccountInfo()

        // Parse the sign-up date of the first account from a successful response
        val signUpDateMillis = response.data
            ?.takeIf { response.isSuccessful }
            ?.userAccount
            ?.firstOrNull()
            ?.signupDate
            ?.parseDateToMillis()

        // Only a parsed API date is cached. The current-time fallback is never stored, so a later
        // call tries the API again.
        if (signUpDateMillis != null) {
            // Cache the signup date for future use
            prefs.setUserSignUpDate(signUpDateMillis)
            return signUpDateMillis
        }

        // If we couldn't get signup date from API, use current date as fallback
        return Date().time

    }

    /**
     * Parse signup date from different possible formats returned by the API.
     * Tries ISO-8601 first, then a fallback format.
     */
    fun String.parseDateToMillis(): Long? {
        // Try modern ISO-8601 format first
        runCatching {
            // Instant.parse throws on text it cannot read. runCatching turns that into null so the
            // next format is tried.
            Instant.parse(this).toEpochMilli()
        }.getOrNull()?.let { return it }

        // Try custom format as fallback
        runCatching {
            // This parser may return null or throw. Either way the result is null.
            TimeUtils.parseUtc(this)?.time
        }.getOrNull()?.let { return it }

        // If both formats fail, return null
        return null
    }
}

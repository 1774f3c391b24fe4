/*
 * Writes Firebase Analytics user properties for audience segmentation: cohort values looked up by
 * the mapper's property names, a phoenix phase name, and a returning-user flag derived from
 * preferences. Both setters return early when the collection state holder reports collection
 * disabled. Each method catches any exception and logs it rather than throwing.
 */
package com.aa.swipe.analytics.trackers.firebase

import app.welveto.phoenixPhaseName
import com.aa.swipe.datacollection.CollectionStateHolder
import com.aa.swipe.main.abtest.usecase.AbTestCohortMapper
import com.aa.swipe.util.AppPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.featureflags.PhoenixFeatureProvider
import logging.Logger

/**
 * Sets user properties for audience segmentation (A/B test cohorts, phoenix phase,
 * returning-user flag) while analytics collection is enabled.
 *
 * Test-cohort properties are only set for keys that exist in
 * [AbTestCohortMapper.curatedCohortKeys].
 */
class FirebaseUserProperties(
    private val resolveAbTestCohorts: AbTestCohortMapper,
    private val analyticsCollectionState: CollectionStateHolder,
) {
    fun setAbTestCohortProperties() {
        if (!analyticsCollectionState.isEnabled()) return
        try {
            val cohorts = resolveAbTestCohorts.getCuratedCohortMap()
            // This loops over the mapper's property names, not the map's keys, so a name missing
            // from the cohort map is sent with a null value.
            AbTestCohortMapper.getPropertyNames().forEach { eventKey ->
                Firebase.analytics.setUserProperty(eventKey, cohorts[eventKey])
            }
        } catch (e: Exception) {
            Logger.error(TAG, e, "Failed to set ab test cohort user properties: ${e.message}")
        }
    }

    fun setRetentionProperties(
        phoenixFeatureProvider: PhoenixFeatureProvider,
        prefs: AppPreferences,
    ) {
        if (!analyticsCollectionState.isEnabled()) return
        try {
            val analytics = Firebase.analytics
            analytics.setUserProperty(PHOENIX_PHASE, phoenixFeatureProvider.phoenixPhaseName())
            // The flag is the negation of the search-distance timestamp check: an active timestamp
            // gives "false" and an inactive one gives "true".
            analytics.setUserProperty(IS_RETURNING_USER, (!prefs.isSearchDistanceTimeStampActive()).toString())
        } catch (e: Exception) {
            Logger.error(TAG, e, "Failed to set retention user properties: ${e.message}")
        }
    }

    /**
     * Resets all segmentation user properties to null.
     */
    fun clearSegmentationProperties() {
        // Unlike the setters, this does not check collection state, so the properties are nulled
        // even when collection is disabled.
        try {
            val analytics = Firebase.analytics
            analytics.setUserProperty(PHOENIX_PHASE, null)
            analytics.setUserProperty(IS_RETURNING_USER, null)
            AbTestCohortMapper.getPropertyNames().forEach { eventKey ->
                analytics.setUserProperty(eventKey, null)
            }
        } catch (e: Exception) {
            Logger.error(TAG, e, "Failed to clear segmentation user properties: ${e.message}")
        }
    }

    companion object {
        const val PHOENIX_PHASE = "phoenix_phase"
        const val IS_RETURNING_USER = "is_returning_user"
        private const val TAG = "FirebaseUserProperties"
    }
}

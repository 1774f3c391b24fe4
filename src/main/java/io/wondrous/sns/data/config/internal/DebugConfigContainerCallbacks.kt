/*
 * Implements the config container callbacks by writing each event to the Android log under one
 * shared tag. The level follows severity: hits are verbose, misses are info and unexpected values
 * are warnings.
 */
package io.wondrous.sns.data.config.internal

import android.util.Log
import io.wondrous.sns.data.config.ConfigContainer
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes config hits, misses and unexpected values to the debug log.
 */
@Singleton
class DebugConfigContainerCallbacks @Inject constructor() : ConfigContainer.Callbacks {

    override fun onHit(name: String, value: Any?) {
        Log.v(LOG_TAG, "Config hit: $name => $value")
    }

    override fun onMiss(name: String, defValue: Any?) {
        Log.i(LOG_TAG, "Config miss: $name, default => $defValue")
    }

    /**
     * Both the actual and the reconciled value are printed, so the two can be compared side by
     * side.
     */
    override fun onUnexpected(name: String, reconciledValue: Any?, actualValue: Any?, comment: String) {
        Log.w(LOG_TAG, "Exception for $name: $comment (actual=$actualValue, reconciled=$reconciledValue)")
    }

    companion object {
        private const val LOG_TAG = "ConfigContainer"
    }
}

/*
 * Location source that has nothing to report: lastKnownLocation is always null.
 */
package io.wondrous.sns.location

import android.location.Location

object NoopLocationManager : SnsLocationManager {
    override val lastKnownLocation: Location? = null
}

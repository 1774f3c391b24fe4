/*
 * Passes MeasurementSystem.fromValue to ApiEnumerationSerializer, so unknown codes become
 * UNDEFINED.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object MeasurementSystemSerializer : ApiEnumerationSerializer<MeasurementSystem>("MeasurementSystem", { MeasurementSystem.fromValue(it) })

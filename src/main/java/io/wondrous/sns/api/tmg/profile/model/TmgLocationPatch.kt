/*
 * Builds a partial location update: each property assigned on an instance adds its key to this
 * patch's JSON, and properties left untouched never appear there.
 */
package io.wondrous.sns.api.tmg.profile.model

import io.wondrous.sns.api.tmg.common.JsonPatch

class TmgLocationPatch : JsonPatch() {

    /**
     * Every delegate gets this instance, so assigning country = "X" writes the key "country" into
     * this object's own JSON.
     */
    var country: String? by StringFieldObservable1(null, null, this, "country")
    var state: String? by StringFieldObservable2(null, null, this, "state")
    var city: String? by StringFieldObservable3(null, null, this, "city")
    var latitude: Double? by NumberFieldObservable1(null, null, this, "latitude")
    var longitude: Double? by NumberFieldObservable2(null, null, this, "longitude")
}

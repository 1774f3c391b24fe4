package com.aa.swipe.model

/**
 * A member's position as the legacy API takes it (PATCH /api/user/location, the feature
 * configuration query). No file held it; the shape follows LocationJsonAdapter and its callers,
 * which build an empty one and set the coordinates.
 */
data class Location(
    var latitude: Double? = null,
    var longitude: Double? = null,
) : BaseModel()

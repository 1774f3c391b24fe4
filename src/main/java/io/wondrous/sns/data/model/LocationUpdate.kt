package io.wondrous.sns.data.model

import kotlin.properties.Delegates

/**
 * A partial location update that records which properties were assigned, so only those fields need
 * to be applied. Every assignment adds the property's Field to the fields collection it inherits
 * from Update. This happens even when the new value is null or the same as the old one.
 */
class LocationUpdate : Update<LocationUpdate.Field>() {

    enum class Field { Country, State, City, Latitude, Longitude }

    // Each change records the touched field in the update
    var country: String? by Delegates.observable<String?>(null) { _, _, _ -> fields += Field.Country }

    var state: String? by Delegates.observable<String?>(null) { _, _, _ -> fields += Field.State }

    var city: String? by Delegates.observable<String?>(null) { _, _, _ -> fields += Field.City }

    /**
     * Latitude and longitude are tracked separately, so setting only one of them marks only that
     * field.
     */
    var latitude: Double? by Delegates.observable<Double?>(null) { _, _, _ -> fields += Field.Latitude }

    var longitude: Double? by Delegates.observable<Double?>(null) { _, _, _ -> fields += Field.Longitude }
}

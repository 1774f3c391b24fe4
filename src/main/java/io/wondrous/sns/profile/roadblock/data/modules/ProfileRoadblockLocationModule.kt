/*
 * A location roadblock module that carries country and location-service flags. Neither flag
 * affects applicability.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsLocation

data class ProfileRoadblockLocationModule(val onlyShowMyCountry: Boolean, val locationServiceEnabled: Boolean,
    override val enabled: Boolean = true, override val required: Boolean = true): ProfileRoadblockModule {

    override fun isApplicableTo(profile: Profile) = enabled && isLocationVisible(profile.location)

    /**
     * True for a null location or for one without a city. For example, a location with only a
     * country still makes the module apply.
     */
    fun isLocationVisible(location: SnsLocation?) = location == null || !(location.hasCity())
}

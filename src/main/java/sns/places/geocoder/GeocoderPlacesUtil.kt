/*
 * Converts geocoder Address objects into SnsLocation values, setting coordinates only when both
 * latitude and longitude are present and a two-letter state code where one can be found.
 */
package sns.places.geocoder

import android.location.Address
import io.wondrous.sns.data.model.SnsLocation
import java.util.Locale

fun Address.toCoordinates(): SnsLocation.Coordinates? {
    return if (this.hasLatitude() && this.hasLongitude()) {
        SnsLocation.Coordinates(this.latitude, this.longitude)
    } else null
}

fun Address?.toSnsLocation(): SnsLocation {
    return this?.run {
        SnsLocation(countryCode, getStateCode(), locality, toCoordinates())
    } ?: SnsLocation.empty
}

fun Address.getStateCode(): String? {
    adminArea?.let {
        if (adminArea.length == 2) {
            return adminArea
        }
    }
    val addressLine = getAddressLine(0)
    // The fallback only handles US addresses: for example, locality Austin, postal code 78701 and
    // line "Austin, TX 78701, USA" give prefix "Austin, " and suffix " 78701, USA", leaving "TX".
    if (countryCode != "US" || addressLine == null) {
        return null
    }
    val stateCodePrefix = "$locality, "
    val stateCodeSuffix = postalCode?.let { " $postalCode, USA" } ?: ", USA"
    if (addressLine.length >= stateCodePrefix.length + stateCodeSuffix.length &&
        addressLine.startsWith(stateCodePrefix) && addressLine.endsWith(stateCodeSuffix)) {
        addressLine.substring(stateCodePrefix.length, addressLine.length - stateCodeSuffix.length).also {
            if (it.length == 2) {
                return it.uppercase(Locale.US)
            }
        }
    }
    return null
}

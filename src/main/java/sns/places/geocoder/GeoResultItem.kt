/*
 * Wraps a geocoder Address for list display. It shows the first address line, and compares and
 * hashes by the wrapped Address.
 */
package sns.places.geocoder

import android.location.Address

class GeoResultItem(
        val address: Address
) {

    override fun toString(): String {
        return address.getAddressLine(0)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is GeoResultItem && address == other.address
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }
}

/*
 * Integer-coded enum whose nested Serializer object delegates to GeoTypeIntSerializer, so
 * serialized data holds codes 0 through 14 rather than constant names.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(GeoType.Serializer::class)
enum class GeoType(override val value: Int) : IntEnum {

    /**
     * Code 0 is a real member here, so a decoded 0 yields NoGeo, not null.
     */
    NoGeo(0),

    Country(1),

    State(2),

    City(3),

    PostalBasedDistance(4),

    CityBasedDistance(5),

    LatLongBasedDistance(6),

    PostalWithNoDistance(7),

    WideOpenUSASearch(8),

    PostalBasedCBSA(9),

    CityBasedCBSA(10),

    LatLongBasedCBSA(11),

    LatLongBasedDistanceBanding(12),

    PostalBasedDistanceBanding(13),

    CityBasedDistanceBanding(14);

    internal object Serializer : KSerializer<GeoType?> by GeoTypeIntSerializer()
}

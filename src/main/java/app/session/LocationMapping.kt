package app.session

import app.model.LatLng
import com.lorvobex.coe.mercury.android.sdk.data.models.Coordinates

/**
 * Converts this location to a Coordinates object.
 */
fun LatLng.toCoordinates(): Coordinates = Coordinates(lat, lng)

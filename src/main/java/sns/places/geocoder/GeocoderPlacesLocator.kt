package sns.places.geocoder

import android.content.Context
import android.location.Geocoder
import com.meetme.utils.rxjava.toObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.location.SnsLocationManager
import io.wondrous.sns.places.SnsPlacesLocator

class GeocoderPlacesLocator constructor(
        private val locationManager: SnsLocationManager
) : SnsPlacesLocator {

    override fun getCurrentLocation(context: Context): Observable<SnsLocation> {
       // Deferred so each subscription builds its own Geocoder and starts a fresh lookup.
       return Observable.defer {
            val geocoder = Geocoder(context)
            // switchMap drops a pending reverse lookup when a newer location arrives. Only one
            // address is asked for; none maps to SnsLocation.empty, and any error also ends as NONE
            // instead of an error.
            locationManager.lastKnownLocation
                    .toObservable()
                    .observeOn(Schedulers.io())
                    .switchMap { location ->
                        Observable.fromCallable { geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList() }
                    }
                    .map { it.firstOrNull().toSnsLocation() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(SnsLocation.empty)
        }
    }
}

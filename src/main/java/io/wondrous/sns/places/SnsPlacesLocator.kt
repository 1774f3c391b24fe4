/*
 * Contract for getting the current location as an Observable from an Android Context.
 */
package io.wondrous.sns.places

import android.content.Context
import io.wondrous.sns.data.model.SnsLocation
import io.reactivex.Observable

interface SnsPlacesLocator {

    fun getCurrentLocation(context: Context): Observable<SnsLocation>
}

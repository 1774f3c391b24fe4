/*
 * Provides the live bonus dialog with a one-shot timer that it observes to re-enable closing; as a
 * ViewModel held by the fragment, it is kept across configuration changes.
 */
package io.wondrous.sns.livebonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LiveBonusAvailableViewModel @Inject constructor() : ViewModel() {

    // Emits once, two seconds after creation, on the main thread
    val timerFinished: LiveData<Unit> =
        LiveDataUtils.toLiveDataStreamFromObservable(
            Observable.just(Unit)
                .delay(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        )
}

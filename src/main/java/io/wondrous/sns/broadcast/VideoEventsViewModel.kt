/*
 * Relays integer video events posted by the UI and exposes only the interrupted-connection event
 * to observers.
 */
package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class VideoEventsViewModel @Inject constructor() : ViewModel() {
    private val eventSubject = PublishSubject.create<Int>()

    /**
     * Events posted while nothing is subscribed are lost. Posting 3, 3 signals once, while posting
     * 3, 1, 3 signals twice.
     */
    private val events = eventSubject
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    // Event 3 signals an interrupted connection
    val connectionInterrupted = events
        .filter { state -> state == 3 }
        .map { Unit }


    fun postEvent(event: Int) {
        eventSubject.onNext(event)
    }
}

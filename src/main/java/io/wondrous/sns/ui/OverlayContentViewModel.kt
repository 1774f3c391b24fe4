/*
 * View model holding the latest positive top value, or an empty option after clearTop. Each new
 * subscriber gets that latest value replayed, and gets nothing until one is first set.
 */
package io.wondrous.sns.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import io.reactivex.Observable
import org.funktionale.option.Option
import org.funktionale.option.toOption
import io.reactivex.subjects.BehaviorSubject

class OverlayContentViewModel @Inject constructor(): ViewModel() {

    private val topSubject: BehaviorSubject<Option<Int>> = BehaviorSubject.create()

    fun clearTop() {
        topSubject.onNext(Option.empty())
    }

    fun setTop(top: Int) {
        // Zero and negative values are dropped, leaving the previous value in place.
        if (top > 0) {
            topSubject.onNext(top.toOption())
        }
    }

    fun observeTop(): Observable<Option<Int>> {
        return topSubject.hide()
    }
}

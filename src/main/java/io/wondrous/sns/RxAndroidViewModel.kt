/*
 * AndroidViewModel base that exposes the application context and a CompositeDisposable, cleared in
 * onCleared so subscriptions end with the view model.
 */
package io.wondrous.sns

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxAndroidViewModel(application: Application) : AndroidViewModel(application) {
    protected val context = application.applicationContext
    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        this.disposables.clear()
    }
}

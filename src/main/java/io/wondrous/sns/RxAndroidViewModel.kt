package io.wondrous.sns

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import sj.b_2

abstract class RxAndroidViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Keeps the application context, not the caller's object.
     */
    protected val context = application.applicationContext
    protected val disposables = b_2()

    /**
     * Runs once, when this ViewModel is discarded.
     */
    override fun onCleared() {
        this.disposables.b()
    }
}

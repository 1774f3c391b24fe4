/*
 * Keeps an observable flag that is true when either new-activity source is set.
 */
package com.aa.swipe.main.viewmodel

import androidx.lifecycle.MutableLiveData

class NewActivityManager {

    private var fromNewActivity = false
    private var fromSWLYCount = false
    private var newActivity = MutableLiveData<Boolean>()

    fun getNewActivity(): MutableLiveData<Boolean> {
        return newActivity
    }

    fun updateNewActivityState(fromNewActivity: Boolean) {
        this.fromNewActivity = fromNewActivity
        // postValue lets this run off the main thread, and observers get fromNewActivity OR
        // fromSWLYCount.
        newActivity.postValue(this.fromNewActivity || fromSWLYCount)
    }
}

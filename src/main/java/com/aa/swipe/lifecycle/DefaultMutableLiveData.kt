package com.aa.swipe.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * Provides a default value for LiveData that is updated with setValue or postValue.
 */
class DefaultMutableLiveData<E : Any>(private var currentValue: E) :
    MutableLiveData<E>() {
    init {
        if (hasObservers()) {
            postValue(currentValue)
        }
    }

    /**
     * Never null: until a value is set, this returns the value given to the constructor.
     */
    override fun getValue(): E {
        return super.getValue() ?: currentValue
    }

    override fun setValue(value: E) {
        currentValue = value
        super.setValue(value)
    }
}

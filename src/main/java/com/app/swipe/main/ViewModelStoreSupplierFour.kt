package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelOwner

private class ViewModelStoreSupplierFour(private val viewModelOwner: ViewModelOwner) : () -> ViewModelStore {
    /**
     * Each call goes back to the owner for its current store.
     */
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}

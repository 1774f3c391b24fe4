package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelOwner

private class ViewModelStoreSupplierThree(private val viewModelOwner: ViewModelOwner) : () -> ViewModelStore {
    /**
     * The store is fetched from the owner each time this runs.
     */
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}

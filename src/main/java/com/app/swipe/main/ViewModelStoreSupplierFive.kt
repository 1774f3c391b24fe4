package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelOwner

private class ViewModelStoreSupplierFive(private val viewModelOwner: ViewModelOwner) : () -> ViewModelStore {
    /**
     * Reads the owner's store on demand rather than capturing it once.
     */
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}

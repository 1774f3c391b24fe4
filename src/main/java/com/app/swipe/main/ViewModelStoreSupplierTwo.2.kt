package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import viewmodel.ViewModelOwner

private class ViewModelStoreSupplierTwo(private val viewModelOwner: ViewModelOwner) : () -> ViewModelStore {
    /**
     * Looks up the owner's store on every invocation rather than holding it.
     */
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}

/*
 * Supplies the owner activity's ViewModelStore, reading it on each call rather than at
 * construction.
 */
package com.app.swipe.main

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

private class ViewModelStoreSupplierFive(private val viewModelOwner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return viewModelOwner.viewModelStore
    }
}

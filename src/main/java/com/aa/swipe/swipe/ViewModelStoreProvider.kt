/*
 * Yields the produced owner's ViewModelStore; that owner must be a ViewModelStoreOwner, or the
 * cast throws.
 */
package com.aa.swipe.swipe

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}

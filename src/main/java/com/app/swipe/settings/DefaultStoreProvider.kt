/*
 * Returns the owning activity's ViewModelStore on every call, so callers that need a
 * store-producing lambda share the activity's store.
 */
package com.app.swipe.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
* Default ViewModelStoreProducer for ComponentActivity
*/
internal class DefaultStoreProvider(
    private val viewModelOwner: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelOwner.viewModelStore
}

package com.app.swipe.settings

import androidx.lifecycle.ViewModelStore
import d.j_2

/**
 * Fetches the owner's store each time it is invoked, never cached.
 */
class ViewModelStoreProvider2(
    private val owner: j_2) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}

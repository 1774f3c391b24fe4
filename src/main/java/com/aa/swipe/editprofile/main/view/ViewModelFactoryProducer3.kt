package com.aa.swipe.editprofile.main.view

import androidx.lifecycle.ViewModelProvider
import d.j_2

class ViewModelFactoryProducer3(
    private val owner: j_2,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reads the owner's default factory on every call; nothing is cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}

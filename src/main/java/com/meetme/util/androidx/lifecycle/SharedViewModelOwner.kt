/*
 * Exposes a list of view model classes through a single query.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.ViewModel

interface SharedViewModelOwner {
    fun sharedViewModels(): List<Class<out ViewModel>>
}

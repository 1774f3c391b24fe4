/*
 * Exposes observable home state plus a suspend call that reloads it.
 */
package com.aa.swipe.evvetra.feature.presentation.home.usecases

import kotlinx.coroutines.flow.StateFlow

interface HomeStateProvider {
    suspend fun getState(): StateFlow<HomeState>
    suspend fun refresh()
}

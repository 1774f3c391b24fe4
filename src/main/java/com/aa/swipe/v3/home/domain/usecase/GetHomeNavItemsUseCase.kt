/*
 * Contract that supplies the home nav tabs as a flow of lists, called like a function.
 */
package com.aa.swipe.v3.home.domain.usecase

import home.nav.HomeNavTab
import kotlinx.coroutines.flow.Flow

interface GetHomeNavItemsUseCase {
    operator fun invoke(): Flow<List<HomeNavTab>>
}

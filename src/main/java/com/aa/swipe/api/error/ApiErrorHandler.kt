/*
 * Declares setup, teardown and a shared flow of Boolean logout-required signals.
 */
package com.aa.swipe.api.error

import kotlinx.coroutines.flow.SharedFlow

interface ApiErrorHandler {

    fun maybeInit()

    val logoutRequired: SharedFlow<Boolean>

    fun destroy()
}

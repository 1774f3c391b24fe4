/*
 * Suspending helper that returns its boolean argument unchanged.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class BooleanPassthroughLambda {
    suspend fun invokeWithFlag(flag: Boolean): Boolean = flag
}

/*
 * Suspending helper returning true only when both flags are true.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class AndFlagsLambda {
    suspend fun invokeAnd(a: Boolean, b: Boolean): Boolean = a && b
}

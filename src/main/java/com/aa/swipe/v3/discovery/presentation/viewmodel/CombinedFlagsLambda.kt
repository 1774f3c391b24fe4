/*
 * True only when all three hold; a null c counts as false.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class CombinedFlagsLambda {
    suspend fun invokeCombine(
        a: Boolean,
        b: Boolean,
        c: Boolean?
    ): Boolean = a && b && c == true
}

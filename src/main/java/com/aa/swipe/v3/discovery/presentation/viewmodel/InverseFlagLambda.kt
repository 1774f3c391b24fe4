/*
 * Returns the negation of its Boolean argument: true gives false.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class InverseFlagLambda {
    suspend operator fun invoke(value: Boolean): Boolean = !value
}

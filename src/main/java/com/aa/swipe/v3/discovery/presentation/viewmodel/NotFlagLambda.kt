/*
 * Negates its Boolean argument as a suspending call: false yields true.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class NotFlagLambda {
    suspend operator fun invoke(value: Boolean): Boolean = !value
}

/*
 * Returns its Boolean argument unchanged, as a suspending callable object.
 */
package com.aa.swipe.v3.discovery.presentation.viewmodel

internal class FlagIdentityLambda {
    suspend operator fun invoke(value: Boolean): Boolean = value
}

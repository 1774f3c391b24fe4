/*
 * A functional interface for a boolean check that takes no arguments and is called with invoke
 * syntax.
 */
package com.aa.swipe.v3.discovery.domain.usecase

fun interface ProfileVisibilityCheck {
    operator fun invoke(): Boolean
}

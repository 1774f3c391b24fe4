/*
 * A functional interface for a boolean check that takes no arguments and is called with invoke.
 */
package com.aa.swipe.v3.discovery.domain.usecase

fun interface ExposureCheck {
    operator fun invoke(): Boolean
}

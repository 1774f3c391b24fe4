/*
 * Declares a parameterless yes-or-no check that callers invoke like a function.
 */
package com.aa.swipe.v3.discovery.domain.usecase

interface BooleanCheck {
    operator fun invoke(): Boolean
}

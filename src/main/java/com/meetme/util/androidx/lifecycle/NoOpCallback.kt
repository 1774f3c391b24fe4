/*
 * Shared do-nothing function, used as the default onComplete in observeCompletable.
 */
package com.meetme.util.androidx.lifecycle

internal object NoOpCallback: () -> Unit {
    override fun invoke() {}
}

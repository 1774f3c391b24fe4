/*
 * Resumes a cancellable continuation with a result, using a cancellation handler that ignores its
 * arguments.
 */
package com.aa.swipe.v3.ext

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

fun <R> CancellableContinuation<R>.resumeQuietly(result: R) = this.resume(result, ::ignoreError)

private fun ignoreError(cause: Throwable, provideValue: Any?, context: CoroutineContext) {}
